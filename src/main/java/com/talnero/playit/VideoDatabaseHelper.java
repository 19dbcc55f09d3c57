/*
 * Opens the single playit.db SQLite store at schema version 3, which holds the videodetail and
 * videoFolder tables. Older versions are migrated by adding columns. getInstance gives every
 * caller the same helper. Its database is built through onCreate on first open, or moved forward
 * through onUpgrade when the stored version is lower.
 */
package com.talnero.playit;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoDatabaseHelper extends SQLiteOpenHelper {
    private SQLiteDatabase database = null;
    private static VideoDatabaseHelper instance;

    /**
     * Synchronized so that concurrent first calls build only one instance; the context passed on
     * any later call is not used.
     */
    public static synchronized VideoDatabaseHelper getInstance(Context context) {
        if(instance == null){
            instance = new VideoDatabaseHelper(context);
        }

        return instance;
    }

    private VideoDatabaseHelper(Context context) {
        // A version number above the stored one is what makes SQLiteOpenHelper call onUpgrade.
        super(context, "playit.db", null, 3);
    }

    @Override
    public synchronized void close() {
        super.close();
        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.d("DB.PlayDatabase", "sqlite onCreate()");
        // A fresh database gets the full version-3 schema here, including is_like and is_new, so
        // onUpgrade does not run for it.
        String createVideoDetailTable = "CREATE TABLE IF NOT EXISTS videodetail( _id TEXT, file_name TEXT, "
                + "file_path TEXT, thumbnail_path TEXT, has_thumbnail TEXT, album_id INTEGER, album_name TEXT, "
                + "video_duration LONG, video_size LONG, modify_date LONG, his_play_status TEXT,"
                + "his_play_time LONG, his_play_progress LONG, is_like TEXT, is_new TEXT)";

        String createVideoFolderTable = "CREATE TABLE IF NOT EXISTS videoFolder( _id TEXT, file_name TEXT, video_count LONG)";

        db.execSQL(createVideoDetailTable);
        db.execSQL(createVideoFolderTable);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int i = oldVersion;
        // Each step i moves the schema from version i to i+1. For example, oldVersion 1 with
        // newVersion 3 runs case 1 then case 2, while oldVersion 2 runs only case 2.
        for (; i < newVersion; i++) {
            switch (i) {
                case 1:
                    db.execSQL("ALTER TABLE videodetail ADD COLUMN is_like TEXT");
                    break;
                case 2:
                    db.execSQL("ALTER TABLE videodetail ADD COLUMN is_new TEXT");
                    break;
                default:
                    break;
            }
        }

        Logger.d("DB.PlayDatabase", "sqlite onUpgrade()");
    }
}
