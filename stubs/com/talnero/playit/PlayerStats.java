package com.talnero.playit;

import android.util.Log;

/**
 * Stand-in for the player's error statistics service: the reports are only logged locally.
 */
public final class PlayerStats {
    private PlayerStats() {
    }

    public static void reportSourceError(String error) {
        Log.d("PlayerStats", "source error: " + error);
    }

    public static void reportPlayError(int what, int extra, boolean cacheEnabled, String extension, boolean cached) {
        Log.d("PlayerStats", "play error " + what + "/" + extra + " " + extension
                + " cache=" + cacheEnabled + " cached=" + cached);
    }
}
