/*
 * Fronts VideoDetailDao with an in-memory map from video id to item, so repeated lookups return
 * the same object and writes go to both the map and the database. Each write method caches the
 * caller's item before calling the matching DAO update. delete also recounts the video's folder
 * through VideoFolderManager. The list queries bypass the map and read the database directly.
 */
package com.talnero.playit;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoDetailManager {
    /**
     * Static and set only by initDao, which getInstance calls; a manager built with the public
     * constructor before getInstance has run has no DAO.
     */
    private static VideoDetailDao detailDao;
    private static VideoDetailManager instance;
    private Map<String, VideoDetailItem> cache;

    public VideoDetailManager(){
        cache = new HashMap();
    }

    public static synchronized VideoDetailManager getInstance(){
        if(instance == null){
            instance = new VideoDetailManager();
            instance.initDao();
        }
        return instance;
    }

    private void initDao(){
        detailDao = new VideoDetailDao();
    }

    public synchronized VideoDetailItem get(String id) {
        // A cached null, as left by removeByAlbum, counts as a miss and falls through to the
        // database.
        VideoDetailItem vd = cache.get(id);
        if (vd == null) {
            vd = detailDao.getById(id);
        }
        // cacheItem ignores null, so an id not found in the database is not cached.
        cacheItem(vd);
        return vd;
    }

    public synchronized void save(VideoDetailItem item) {
        Preconditions.checkNotNull(item);
        Preconditions.checkNotEmpty(item.id);
        cacheItem(item);

        // Chooses update or insert by whether a row exists. Insert also sets the item's isNew
        // to true.
        VideoDetailItem stored = detailDao.getById(item.id);
        if (stored != null) {
            // a rescan's fresh item keeps the stored like and new mark
            item.liked = stored.liked;
            item.isNew = stored.isNew;
            detailDao.update(item);
        }else {
            detailDao.insert(item);
        }
    }

    public synchronized void markAsRead(VideoDetailItem item) {
        Preconditions.checkNotNull(item);
        Preconditions.checkNotEmpty(item.id);
        // Clearing isNew makes updateHistory store is_new as "false".
        item.isNew = false;
        cacheItem(item);
        detailDao.updateHistory(item);
    }

    public synchronized void setNew(VideoDetailItem item, boolean isNew) {
        Preconditions.checkNotNull(item);
        Preconditions.checkNotEmpty(item.id);
        item.isNew = isNew;
        cacheItem(item);
        detailDao.updateNew(item);
    }

    public synchronized void updateLike(VideoDetailItem item) {
        Preconditions.checkNotNull(item);
        Preconditions.checkNotEmpty(item.id);
        cacheItem(item);
        detailDao.updateLike(item);
    }

    public synchronized void delete(VideoDetailItem vd) {
        Preconditions.checkNotNull(vd);
        Preconditions.checkNotEmpty(vd.id);
        cache.remove(vd.id);
        detailDao.delete(vd.id);
        Logger.d("DB.VideoDetailManager", "delete video " + vd.toString());

        // The folder is looked up by album id as text; a missing folder ends the method after the
        // video row is already gone.
        VideoDetailItem folderItem = VideoFolderManager.getInstance().getItem(vd.albumId + "");
        if (folderItem == null) {
            Logger.w("DB.VideoDetailManager", "delete video exception,folderItem is null");
            return;
        }
        // Counted after the delete: a folder of 3 videos gets 2 and is saved, while a folder of 1
        // gets 0 and is removed.
        int size = detailDao.getByAlbum(vd.albumId + "").size();
        folderItem.count = size;
        if (folderItem.count == 0)
            VideoFolderManager.getInstance().deleteItem(folderItem);
        else
            VideoFolderManager.getInstance().saveItem(folderItem);
    }

    public synchronized void removeByAlbum(String folderId) {
        Preconditions.checkNotEmpty(folderId);
        List videosInFolder = detailDao.getByAlbum(folderId);
        for (Iterator iterator = videosInFolder.iterator(); iterator.hasNext(); ) {
            VideoDetailItem vd = (VideoDetailItem) iterator.next();
            if (TextUtils.isEmpty(vd.id)) {
                continue;
            }
            // The id maps to null so that get reloads from the database; the folder record is left
            // unchanged.
            cache.put(vd.id, null);
            detailDao.delete(vd.id);
        }
    }

    public synchronized void cacheItem(VideoDetailItem item) {
        if ((item == null) || (TextUtils.isEmpty(item.id))) {
            return;
        }
        // Replaces any earlier object for the id, so later gets return this instance.
        cache.remove(item.id);
        cache.put(item.id, item);
    }

    public synchronized void clearHistory(){
        // Only the rows getHistory returns, those passing its day <= 7 filter, are cleared; older
        // play history stays stored.
        List<VideoDetailItem> hisList = getHistory();
        Logger.d("DB.VideoDetailManager", "clear all history video.");
        detailDao.clearHistory(hisList);
        // Clearing the whole map makes later gets reload their items, so no cached object keeps
        // the old history.
        cache.clear();
    }

    public int getNewCount() {
        return detailDao.countNew();
    }

    public synchronized boolean isNew(VideoDetailItem item) {
        return detailDao.isNew(item);
    }

    public synchronized List<VideoDetailItem> getAll() {
        return detailDao.getAll();
    }

    public synchronized List<VideoDetailItem> getByAlbum(String folderId){
        Preconditions.checkNotNull(folderId);
        return detailDao.getByAlbum(folderId);
    }

    public synchronized List<VideoDetailItem> getHistory(){
        return detailDao.getHistory();
    }

    public synchronized List<VideoDetailItem> getLiked(){
        return detailDao.getLiked();
    }
}
