/*
 * Reads and writes folder rows in the videoFolder table through VideoDatabaseHelper. Only _id,
 * file_name and video_count move between rows and VideoDetailItem, via readItem and
 * toContentValues. getAll, getById, insert and update catch and log any exception, and delete
 * catches SQLiteException, so callers get an empty list, null, -1 or no change.
 */
package com.talnero.playit;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoFolderStore {

    private static final String ID_WHERE = StringUtils.format("%s = ?", "_id");

    private String tableName = "videoFolder";

    /**
     * Sorts the results of getAll by file name.
     */
    private Comparator<VideoDetailItem> comparator = new FileNameComparator(this);

    private VideoDatabaseHelper dbHelper;

    public VideoFolderStore() {
        dbHelper = VideoDatabaseHelper.getInstance(AppContext.getContext());
    }

    public synchronized List<VideoDetailItem> getAll() {
        Cursor cursor = null;

        List<VideoDetailItem> list = new ArrayList<VideoDetailItem>();
		try {
			// Rows with a video_count of 0 or more are returned; the value is bound as the string
			// "0".
			String where = StringUtils.format("%s >= ?", "video_count");
			cursor = dbHelper.getReadableDatabase().query(tableName, null,
					where, new String[] { "0" }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String id = cursor.getString(cursor
							.getColumnIndex("_id"));
					// Rows with an empty _id are skipped, and the list is re-sorted after each
					// add, so it is in file-name order when returned.
					if (!TextUtils.isEmpty(id)) {
						list.add(readItem(cursor));
						Collections.sort(list, comparator);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e)	{
			e.printStackTrace();
	        Logger.e("DB.PlayHelper", "getAll videtails err: " + e);
		} finally {
            CommonUtils.close(cursor);
        }

        return list;
    }

    public VideoDetailItem getById(String id) {
        Cursor cursor = null;
        VideoDetailItem item = null;
		try	{
			cursor = dbHelper.getReadableDatabase().query(tableName, null,
					ID_WHERE, new String[] { id }, null, null, null);

			// Only the first matching row is read; no match or an error returns null.
			if (cursor != null && cursor.moveToFirst()) {
				item = readItem(cursor);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.w("DB.PlayHelper", "query videtail err: " + e);
		} finally {
			 CommonUtils.close(cursor);
		}

        return item;
    }

    /**
     * Returns the new row id, or -1 when the insert fails or throws.
     */
    public long insert(VideoDetailItem item) {
        long id = -1;
        ContentValues values = toContentValues(item);

		try	{
			id = dbHelper.getReadableDatabase().insert(tableName, null, values);
		} catch(Exception e) {
			e.printStackTrace();
			Logger.w("DB.PlayHelper", "insert videtail err: " + e);
		}
        return id;
    }

    public void update(VideoDetailItem item) {
        // An item without an id can't be matched by ID_WHERE, so update does nothing.
        if (TextUtils.isEmpty(item.id))
        {
            return;
        }

        ContentValues values = toContentValues(item);
        String[] selectionArgs = new String[] { item.id };
		try {
			dbHelper.getReadableDatabase().update(tableName, values, ID_WHERE,
					selectionArgs);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.w("DB.PlayHelper", "update videtail error: " + e);
		}
    }

    public synchronized void delete(String id) {
        if (TextUtils.isEmpty(id))
        {
            return;
        }

		try{
			// Only SQLiteException is caught here.
			dbHelper.getWritableDatabase().delete(tableName, ID_WHERE, new String[]{ id });
		}catch(SQLiteException e) {
			Logger.e("DB.PlayHelper", "remove videtail error: " + e);
		}
    }

    /**
     * filePath and the other fields are left unset, so folders read here carry only id, name and
     * count.
     */
    private VideoDetailItem readItem(Cursor cursor)
    {
        VideoDetailItem item = new VideoDetailItem();
        item.id = cursor.getString(cursor.getColumnIndex("_id"));
        item.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
        item.count = cursor.getInt(cursor.getColumnIndex("video_count"));
        return item;
    }

    private ContentValues toContentValues(VideoDetailItem item)
    {
        ContentValues values = new ContentValues();
        values.put("_id", item.id);
        values.put("file_name", item.fileName);
        values.put("video_count", item.count);
        return values;
    }
}
