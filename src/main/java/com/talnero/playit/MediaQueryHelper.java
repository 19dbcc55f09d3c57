package com.talnero.playit;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

/** Builds media records from MediaStore rows. */
public class MediaQueryHelper {

    /** The cursor must sit on a row; returns null when the row has no path. */
    public static MediaRecord buildMediaItem(Context context, MediaType type, Cursor cursor) {
        String filePath = getString(cursor, "_data");
        if (filePath == null) {
            return null;
        }
        MediaItem file = MediaItem.fromPath(filePath);
        MetadataBuilder builder = new MetadataBuilder();
        int fileId = (int) getLong(cursor, "_id");
        builder.put("id", fileId);
        builder.put("name", file.getName());
        builder.put("has_thumbnail", true);
        builder.put("file_path", filePath);
        builder.put("file_size", getFileSize(getLong(cursor, "_size"), filePath));
        builder.put("is_exist", file.exists());
        builder.put("media_id", fileId);
        builder.put("duration", getLong(cursor, "duration"));
        builder.put("album_id", file.getParent().getPath().hashCode());
        builder.put("album_name", file.getParent().getName());
        builder.put("date_modified", getLong(cursor, "date_modified") * 1000);
        return new VideoItem(builder);
    }

    /** The size the store gives, or the file's own length when the store has none. */
    public static long getFileSize(long size, String filePath) {
        if (size > 0 || filePath == null) {
            return size;
        }
        return new File(filePath).length();
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }
}
