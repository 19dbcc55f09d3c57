package com.talnero.playit;

import android.content.SharedPreferences;

/**
 * When a stored set of values is due again: shouldRefresh() is true once expiresIn ms have passed
 * since the last refresh it allowed (and records the new one). A refresh allowed less than
 * retryExpiresIn ms ago is not allowed again.
 */
public class RefreshPolicy {
    private final SharedPreferences prefs;
    private final long expiresIn;
    private final long retryExpiresIn;

    RefreshPolicy(SharedPreferences prefs, long expiresIn, long retryExpiresIn) {
        this.prefs = prefs;
        this.expiresIn = expiresIn;
        this.retryExpiresIn = retryExpiresIn;
    }

    public synchronized boolean shouldRefresh() {
        long now = System.currentTimeMillis();
        long last = prefs.getLong("last_refresh_time", 0L);
        long elapsed = now - last;
        if (last != 0L && (elapsed < expiresIn || elapsed < retryExpiresIn)) {
            return false;
        }
        prefs.edit().putLong("last_refresh_time", now).apply();
        return true;
    }
}
