/*
 * Reads the active network from ConnectivityManager. Each lookup failure becomes "no network", so
 * callers always get a pair or a status word, never an exception.
 */
package com.talnero.playit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;

/**
 * The device's connection: as a pair (mobile connected, wifi connected), or as a status word.
 */
public final class NetworkUtils {
    private NetworkUtils() {}

    public static Pair<Boolean, Boolean> getNetworkState(Context context) {
        boolean mobile = false;
        boolean wifi = false;
        NetworkInfo info = activeNetwork(context);
        // A network that is present but not connected counts as offline.
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                wifi = true;
            } else {
                mobile = true;
            }
        }
        return new Pair<Boolean, Boolean>(mobile, wifi);
    }

    public static Pair<Boolean, Boolean> getConnectedState(Context context) {
        return getNetworkState(context);
    }

    /**
     * "wifi", "mobile" or "offline".
     */
    public static String getNetworkStatus(Context context) {
        Pair<Boolean, Boolean> state = getNetworkState(context);
        // Checks wifi first; for example (false, true) gives "wifi" and (false, false) gives
        // "offline".
        return state.second ? "wifi" : state.first ? "mobile" : "offline";
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (RuntimeException e) {
            Logger.w("NetworkUtils", "no network state: " + e);
            return null;
        }
    }
}
