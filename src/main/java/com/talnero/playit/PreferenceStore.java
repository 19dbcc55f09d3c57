/*
 * Wraps one private SharedPreferences file, "settings" unless another name is given. Each setter
 * opens its own editor and commits with apply(), so the value reads back at once while the disk
 * write happens in the background. Getters return the caller's default for an absent key.
 */
package com.talnero.playit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file: typed getters with defaults and setters that apply at once.
 */
public class PreferenceStore {
    static final String FILE = "settings";

    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this(context, FILE);
    }

    public PreferenceStore(Context context, String file) {
        this.prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void setLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Another name for setBoolean; both write the same key the same way.
     */
    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * After removal, the next getter for this key returns its default.
     */
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
