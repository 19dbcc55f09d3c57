/*
 * Wraps Firebase Remote Config: initConfig applies settings and registers the local defaults,
 * fetchConfig requests new values and leaves activation to ConfigFetchListener, and the getters
 * read values. For a key with a local default, the getters use that default while the remote
 * string is empty. Debug mode and a zero cache expiry both follow AppConfig.isFirstVersion().
 */
package com.talnero.playit;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class RemoteConfig {
    public static String logTag = "FirebaseConfig";

    /**
     * Twelve hours in seconds, 43,200, used as the fetch cache expiration outside debug.
     */
    public static long refreshIntervalSeconds = 12 * 60 * 60;

    /**
     * Local defaults that initConfig hands to Firebase and that the getters also consult directly.
     */
    private static HashMap<String, Object> defaults = new HashMap<>();

    static {
        // Stored as an Integer, which getDouble converts through Number, so 3 becomes 3.0.
        defaults.put("new_video_remind_show_interval", 3);
        defaults.put("is_show_play_bar_battery", true);
        defaults.put("scan_file_by_disk", true);
    }

    public static void initConfig() {
        boolean debug = AppConfig.isFirstVersion();
        FirebaseRemoteConfigSettings config = new FirebaseRemoteConfigSettings.Builder().setDebugMode(debug).build();
        FirebaseRemoteConfig.getInstance().setConfigSettings(config);
        FirebaseRemoteConfig.getInstance().setDefaults(defaults);
    }

    public static void fetchConfig() {
        boolean debug = AppConfig.isFirstVersion();
        // Zero asks for a fresh fetch each time in debug, and otherwise cached values younger than
        // 12 hours are reused.
        long cacheExpirationSeconds = debug ? 0 : refreshIntervalSeconds;
        FirebaseRemoteConfig.getInstance().fetch(cacheExpirationSeconds).addOnCompleteListener(new ConfigFetchListener());
    }

    public static double getDouble(String key) {
        double value = 0d;
        // Falls back to the local default while the remote value is empty
        if (!TextUtils.isEmpty(FirebaseRemoteConfig.getInstance().getString(key)) || !defaults.containsKey(key)) {
            value = FirebaseRemoteConfig.getInstance().getDouble(key);
        } else {
            // The default for a key read here must be a Number, since the cast throws
            // ClassCastException otherwise.
            value = ((Number) defaults.get(key)).doubleValue();
        }
        Logger.v(logTag, "FirebaseConfigs.getDouble key " + key + " value " + value);
        return value;
    }

    public static boolean getBoolean(String key) {
        boolean value = false;
        // Falls back to the local default while the remote value is empty
        if (!TextUtils.isEmpty(FirebaseRemoteConfig.getInstance().getString(key)) || !defaults.containsKey(key)) {
            value = FirebaseRemoteConfig.getInstance().getBoolean(key);
        } else {
            // The default for a key read here must be a Boolean for the cast and unboxing to
            // succeed.
            value = (Boolean) defaults.get(key);
        }
        Logger.v(logTag, "FirebaseConfigs.getBoolean key " + key + " value " + value);
        return value;
    }
}
