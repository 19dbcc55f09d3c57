/*
 * Reads and writes rows of the videodetail table as VideoDetailItem objects through the shared
 * VideoDatabaseHelper. fromCursor and toContentValues hold the mapping between columns and item
 * fields. Booleans are kept as the text "true" or "false", and a row is addressed by its _id text.
 * The list queries skip rows whose _id is empty, log errors, and return what was read so far. The
 * targeted update methods each write only their own columns, so a change to a like, the new mark
 * or play history leaves the rest of the row as stored.
 */
package com.talnero.playit;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoDetailDao {
    private String tableName = "videodetail";
    /**
     * Sorts by file name; the DAO passed to the comparator is only stored there.
     */
    private Comparator<VideoDetailItem> comparator = new VideoDetailComparator(this);
    private VideoDatabaseHelper helper;

    /**
     * Shared where clause "_id = ?", used with the id as its single bound argument.
     */
    private static final String idSelection =
            StringUtils.format("%s = ?", "_id");

    public VideoDetailDao(){
        // Every DAO uses the one process-wide helper, so all of them share the same helper and its
        // open database.
        helper = VideoDatabaseHelper.getInstance(AppContext.getContext());
    }

    public synchronized List<VideoDetailItem> getAll() {
        List<VideoDetailItem> videoDetails = new ArrayList<>();
        Cursor c = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            c = db.query(tableName, null, null, null, null, null, null);
            // moveToFirst is false for an empty result, which leaves the list empty.
            if (c != null && c.moveToFirst()) {
                do {
                    // Rows with an empty or null _id are left out of the result.
                    if(!TextUtils.isEmpty(c.getString(c.getColumnIndex("_id")))){
                        videoDetails.add(fromCursor(c));
                        // The list is re-sorted after each add, so the result comes back ordered
                        // by file name whatever the row order in the table.
                        Collections.sort(videoDetails, comparator);
                    }
                } while (c.moveToNext());
            }
        }catch (Exception e){
            // Any failure, including one inside fromCursor, ends the scan; rows already added are
            // still returned.
            e.printStackTrace();
            Logger.d("DB.VdDetailHelper", "getAll videtails err: " + e);
        }finally {
            CommonUtils.close(c);
        }
        return videoDetails;
    }

    public synchronized List<VideoDetailItem> getHistory() {
        List<VideoDetailItem> hisVideoDetails = new ArrayList<>();
        Cursor c = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // IS NOT also lets NULL through, unlike !=. Rows whose time reads back as 0 are
            // removed by the check below.
            c = db.query(tableName, null, "his_play_time is not 0",
                    null, null, null, "his_play_time desc");
            // With no matching rows the empty list is returned; the finally block still closes the
            // cursor.
            if (c == null || !c.moveToFirst()) {
                return hisVideoDetails;
            }
            do {
                if(!TextUtils.isEmpty(c.getString(c.getColumnIndex("_id")))){
                    VideoDetailItem video = fromCursor(c);
                    int day = ClockFormatter.daysSince(video.historyPlayTime);
                    // Keeps rows whose daysSince value is at most 7, so a value of 7 stays and 8
                    // is dropped. Cursor order keeps the newest play time first.
                    if(video.historyPlayTime != 0 && day <= 7){
                        hisVideoDetails.add(video);
                    }
                }
            } while (c.moveToNext());
        }catch (Exception e){
            e.printStackTrace();
            Logger.d("DB.VdDetailHelper", "getAll videtails err: " + e);
        }finally {
            CommonUtils.close(c);
        }
        Logger.d("DB.VdDetailHelper", "hisVideoDetails==" + hisVideoDetails);
        return hisVideoDetails;
    }

    public synchronized List<VideoDetailItem> getLiked() {
        List<VideoDetailItem> likedVideos = new ArrayList<>();
        Cursor c = null;
        try {
            String selection = StringUtils.format("%s = ?", "is_like");
            SQLiteDatabase db = helper.getReadableDatabase();
            // Matches only the exact text "true", which is the form toContentValues and updateLike
            // write.
            c = db.query(tableName, null, selection, new String[]{"true"}, null, null, null);

            if (c == null || !c.moveToFirst()) {
                return likedVideos;
            }
            do {
                if(!TextUtils.isEmpty(c.getString(c.getColumnIndex("_id")))){
                    likedVideos.add(fromCursor(c));
                }
            } while (c.moveToNext());
        }catch (Exception e){
            e.printStackTrace();
            Logger.d("DB.VdDetailHelper", "getAll videtails err: " + e);
        }finally {
            CommonUtils.close(c);
        }
        Logger.d("DB.VdDetailHelper", "hisVideoDetails==" + likedVideos);
        return likedVideos;
    }

    public synchronized List<VideoDetailItem> getByAlbum(String albumId) {
        List<VideoDetailItem> videoDetails = new ArrayList<>();
        // An empty or null album id returns an empty list without querying.
        if (TextUtils.isEmpty(albumId)) {
            return videoDetails;
        }
        Cursor c = null;
        try {
            String selection = StringUtils.format("%s = ?",
                    "album_id");
            SQLiteDatabase db = helper.getReadableDatabase();
            // The id arrives as text and is compared against the INTEGER album_id column; the
            // manager builds it from an int with albumId + "".
            c = db.query(tableName, null, selection, new String[] {albumId}, null, null, null);

            if (c != null && c.moveToFirst()) {
                do {
                    if(!TextUtils.isEmpty(c.getString(c.getColumnIndex("_id")))){
                        videoDetails.add(fromCursor(c));
                    }
                } while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.d("DB.VdDetailHelper", "getAll videtails err: " + e);
        }finally {
            CommonUtils.close(c);
        }
        return videoDetails;
    }

    public synchronized void clearHistory(List<VideoDetailItem> hisList){
        try {
            // Each item gets its own update; a SQLiteException stops the loop and leaves the later
            // items with their history.
            for (VideoDetailItem item : hisList) {
                ContentValues values = new ContentValues();
                // Empty strings replace time, progress and status. When read back, the numeric
                // columns give 0, which getHistory filters out.
                values.put("his_play_time", "");
                values.put("his_play_progress", "");
                values.put("his_play_status", "");
                SQLiteDatabase db = helper.getWritableDatabase();
                // ret is the number of rows changed, 0 when no row has this id.
                int ret = db.update(tableName, values, idSelection, new String[]{item.id});
                Logger.i("DB.VdDetailHelper", "updateHis==" + ret);
            }
        }catch (SQLiteException e){
            Logger.d("DB.VdDetailHelper", "clear hislist videtail error: " + e);
        }
    }

    /**
     * Returns the first row with this id, or null when none exists or the query fails.
     */
    public VideoDetailItem getById(String id) {
        VideoDetailItem vd = null;
        Cursor c = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            c = db.query(tableName, null, idSelection, new String[] {id}, null, null, null);
            if (c != null && c.moveToFirst()) {
                vd = fromCursor(c);
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.i("DB.VdDetailHelper", "query videtail err: " + e);
        }finally {
            CommonUtils.close(c);
        }
        return vd;
    }

    /**
     * Marks the caller's item new first, so new rows are stored with is_new "true". Returns
     * the row id, or -1 on failure.
     */
    public long insert(VideoDetailItem item) {
        item.isNew = true;
        // All mapped columns are written, including is_new as "true" since it was just set.
        ContentValues values = toContentValues(item);
        long ret = -1;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // SQLiteDatabase.insert itself returns -1 on failure, so ret is -1 both for that case
            // and for a thrown exception.
            ret = db.insert(tableName, null, values);
            Logger.i("DB.VdDetailHelper", "insert videtail " + item.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("DB.VdDetailHelper", "insert videtail err: " + e);
        }
        return ret;
    }

    public void update(VideoDetailItem item) {
        // Rows are found by id, so an item without one cannot be written and is ignored.
        if(TextUtils.isEmpty(item.id)){
            return;
        }

        ContentValues values = toContentValues(item);
        // Dropping is_new keeps the stored flag; the item's isNew value is ignored on a plain
        // update.
        values.remove("is_new");
        String id = item.id;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Only existing rows change; an unknown id updates nothing and no row is added.
            db.update(tableName, values, idSelection, new String[]{id});
            Logger.i("DB.VdDetailHelper", "update videtail " + item.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("DB.VdDetailHelper", "update videtail error: " + e);
        }
    }

    public synchronized void updateHistory(VideoDetailItem item) {
        if(TextUtils.isEmpty(item.id)){
            return;
        }

        ContentValues values = new ContentValues();
        values.put("his_play_status", item.playState);
        // With the flag off, the stored play time is left unchanged.
        if (FeatureFlags.isHistoryTimeEnabled()) {
            values.put("his_play_time", item.historyPlayTime);
        }
        values.put("his_play_progress", Long.valueOf(item.historyPlayProgress));
        // ""+isNew yields "true" or "false", the same text that Boolean.toString gives.
        values.put("is_new", ""+item.isNew);
        String id = item.id;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update(tableName, values, idSelection, new String[]{id});
            Logger.i("DB.VdDetailHelper", "update videtail " + item.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("DB.VdDetailHelper", "update videtail error: " + e);
        }
    }

    public synchronized void updateNew(VideoDetailItem item) {
        if(TextUtils.isEmpty(item.id)){
            return;
        }

        ContentValues values = new ContentValues();
        // Writes only is_new, leaving the history and like columns as stored.
        values.put("is_new", ""+item.isNew);
        String id = item.id;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update(tableName, values, idSelection, new String[]{id});
            Logger.i("DB.VdDetailHelper", "update videtail " + item.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("DB.VdDetailHelper", "update videtail error: " + e);
        }
    }

    public synchronized void updateLike(VideoDetailItem item){
        if(TextUtils.isEmpty(item.id)){
            return;
        }

        ContentValues values = new ContentValues();
        // is_like is written from liked, and fromCursor reads it back into liked.
        values.put("is_like", Boolean.toString(item.liked));
        String id = item.id;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update(tableName, values, idSelection, new String[]{id});
            Logger.i("DB.VdDetailHelper", "update videtail " + item.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.i("DB.VdDetailHelper", "update videtail error: " + e);
        }
    }

    public synchronized boolean isNew(VideoDetailItem item) {
        // A missing item, an empty id or no stored row all answer false, while a stored row with
        // an empty is_new answers true through fromCursor.
        if(item == null || TextUtils.isEmpty(item.id)){
            return false;
        }

        VideoDetailItem vd = null;
        Cursor c = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            c = db.query(tableName, null, idSelection, new String[] {item.id}, null, null, null);
            if (c != null && c.moveToFirst()) {
                vd = fromCursor(c);
                return vd.isNew;
            }
        }catch (Exception e){
            e.printStackTrace();
            Logger.i("DB.VdDetailHelper", "query videtail err: " + e);
        }finally {
            CommonUtils.close(c);
        }
        return false;
    }

    public synchronized int countNew() {
        Cursor c = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Counts every row whose is_new is not exactly "false", NULL included, which matches
            // fromCursor treating an empty is_new as new.
            c = db.query(tableName, null, "is_new is not ?",
                    new String[]{"false"}, null, null, null);
            if (c == null) {
                return 0;
            } else {
                return c.getCount();
            }
        }finally {
            CommonUtils.close(c);
        }
    }

    public synchronized void delete(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }

        try{
            SQLiteDatabase db = helper.getWritableDatabase();
            // Deleting an id with no row changes nothing and raises no error.
            db.delete(tableName, idSelection, new String[]{id});
        }catch(SQLiteException e){
            Logger.d("DB.VdDetailHelper", "remove videtail error: " + e);
        }
    }

    private VideoDetailItem fromCursor(Cursor c) {
        VideoDetailItem item = new VideoDetailItem();
        // Concatenation turns a null _id into the text "null" rather than null.
        item.id = "" + c.getString(c.getColumnIndex("_id"));
        item.fileName = c.getString(c.getColumnIndex("file_name"));
        item.filePath = c.getString(c.getColumnIndex("file_path"));
        item.thumbnailPath = c.getString(c.getColumnIndex("thumbnail_path"));
        // Boolean.valueOf is true only for "true", ignoring case, so null or any other text gives
        // false.
        item.hasThumbnail =
                Boolean.valueOf(c.getString(c.getColumnIndex("has_thumbnail")));
        item.albumId = c.getInt(c.getColumnIndex("album_id"));
        item.albumName = c.getString(c.getColumnIndex("album_name"));
        item.duration = c.getLong(c.getColumnIndex("video_duration"));
        item.dateModified = c.getLong(c.getColumnIndex("modify_date"));
        // The size is read as text and parsed; a null size makes Long.valueOf throw, which the
        // calling method's catch handles.
        item.size = Long.valueOf(c.getString(c.getColumnIndex("video_size")));
        item.playState = c.getString(c.getColumnIndex("his_play_status"));
        item.historyPlayTime = c.getLong(c.getColumnIndex("his_play_time"));
        item.historyPlayProgress = c.getInt(c.getColumnIndex("his_play_progress"));
        String isLike = c.getString(c.getColumnIndex("is_like"));
        item.liked = TextUtils.isEmpty(isLike) ? false : Boolean.valueOf(isLike);
        String isNew = c.getString(c.getColumnIndex("is_new"));
        // An empty or null is_new means new, the opposite default to is_like, where empty means
        // not liked.
        item.isNew = TextUtils.isEmpty(isNew) ? true : Boolean.valueOf(isNew);
        item.computeSortKey();

        return item;
    }

    /**
     * Maps each item field to its column, the inverse of fromCursor: booleans become
     * "true"/"false" text and _id comes from item.id.
     */
    private ContentValues toContentValues(VideoDetailItem videoDetail) {
        ContentValues values = new ContentValues();
        values.put("_id", videoDetail.id);
        values.put("file_name", videoDetail.fileName);
        values.put("file_path", videoDetail.filePath);
        values.put("thumbnail_path", videoDetail.thumbnailPath);
        values.put("has_thumbnail", Boolean.toString(videoDetail.hasThumbnail));
        values.put("album_id", videoDetail.albumId);
        values.put("album_name", videoDetail.albumName);
        values.put("modify_date", videoDetail.dateModified);
        values.put("video_duration", videoDetail.duration);
        values.put("video_size", videoDetail.size);
        values.put("his_play_status", videoDetail.playState);
        // Same flag as in updateHistory: when it is off, an insert leaves his_play_time NULL and
        // an update keeps the stored value.
        if (FeatureFlags.isHistoryTimeEnabled()) {
            values.put("his_play_time", videoDetail.historyPlayTime);
        }
        values.put("his_play_progress", Long.valueOf(videoDetail.historyPlayProgress));
        values.put("is_like", Boolean.toString(videoDetail.liked));
        // Always present here; update removes it again so that plain updates keep the stored mark.
        values.put("is_new", Boolean.toString(videoDetail.isNew));
        return values;
    }
}
