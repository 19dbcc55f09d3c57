/*
 * String helpers for sources, plus a connectivity check that is true when either flag from
 * NetworkUtils.getNetworkState is set.
 */
package com.talnero.playit;

import android.util.Pair;

public class UrlUtils {
    public static boolean isNetworkConnected() {
        Pair<Boolean, Boolean> networkStates = NetworkUtils.getNetworkState(AppContext.getContext());
        return networkStates.first || networkStates.second;
    }

    public static boolean isHttpUrl(String url) {
        return !CommonUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"));
    }

    public static String getFileExtension(String url) {
        try {
            int dotIndex = url.lastIndexOf(".");
            int length = url.length();
            // Example: "clip.mp4" gives "mp4". A trailing dot, a dot at index 0 or no dot gives
            // "". A null url throws inside the try and also yields "".
            return dotIndex > 0 && dotIndex < length?url.substring(dotIndex + 1, length):"";
        } catch (Exception e) {
            return "";
        }
    }
}
