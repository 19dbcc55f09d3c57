package com.talnero.playit;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The cloud-config values (keys such as "video_search_grade" or "cfg_pd"), kept in their own
 * preference file; a key never synced reads as the caller's default. No config server is
 * contacted, so load, sync and refresh fetch nothing and the stored or default values stay.
 */
public final class PrefsHelper {
    static final String FILE = "cloud_configs";

    private PrefsHelper() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return prefs(context).getLong(key, def);
    }

    public static void loadConfigs(Context context, String portal, boolean force, List keys, List values) {
        Logger.d("PrefsHelper", "loadConfigs(" + portal + "): no config server, local values kept");
    }

    public static void syncConfigs(Context context, List<String> keys, Object listener) {
        Logger.d("PrefsHelper", "syncConfigs " + keys + ": no config server, local values kept");
    }

    public static void refreshConfigs(Context context, boolean force, List<String> keys, Object listener) {
        Logger.d("PrefsHelper", "refreshConfigs " + keys + ": no config server, local values kept");
    }
}
