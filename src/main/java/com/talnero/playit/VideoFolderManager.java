/*
 * Process-wide access point for video folder records, created lazily by getInstance with a
 * VideoFolderStore behind it. Each public instance method is synchronized on the instance. Lookups
 * and saves also fill an in-memory map keyed by id, and deleting a folder also removes the detail
 * records of its videos by album id.
 */
package com.talnero.playit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFolderManager {

    public static synchronized VideoFolderManager getInstance()
    {
        if (instance == null)
		{
            instance = new VideoFolderManager();
            // initStore runs once, right after construction, so every instance method finds the
            // store set.
            instance.initStore();
        }
        return instance;
    }

    private void initStore()
    {
		videoFolderStore = new VideoFolderStore();
    }

    public synchronized VideoDetailItem getItem(String id)
    {
        VideoDetailItem item = videoFolderStore.getById(id);

        if (item != null) {
            cache.put(id, item);
        }
        return item;
    }

    public synchronized void saveItem(VideoDetailItem item)
    {
        Preconditions.checkNotNull(item);
        Preconditions.checkNotEmpty(item.id);

        cache.put(item.id, item);
		// The row is updated when the id already exists and inserted otherwise.
		if(videoFolderStore.getById(item.id) != null){
			videoFolderStore.update(item);
		}else {
			videoFolderStore.insert(item);
		}
    }

	//本地删除
    public synchronized void deleteItem(VideoDetailItem item)
    {
        Preconditions.checkNotNull(item);
        Preconditions.checkNotEmpty(item.id);

        // The cache keeps the id with a null value instead of removing the key.
        cache.put(item.id, null);

        videoFolderStore.delete(item.id);
		// 连同视频详情一起删除
		VideoDetailManager.getInstance().removeByAlbum(item.id);
    }

    public synchronized List<VideoDetailItem> getAllItems()
    {
        return videoFolderStore.getAll();
    }

    private static VideoFolderManager instance;
    private static VideoFolderStore videoFolderStore;
    private Map<String, VideoDetailItem> cache = new HashMap<String, VideoDetailItem>();
}
