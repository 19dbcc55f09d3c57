package com.talnero.playit;

import android.util.Pair;

public class UrlUtils {
    public static boolean isNetworkConnected() {
        Pair networkStates = NetworkUtils.getNetworkState(AppContext.getContext());
        // True when either flag in the returned pair is set.
        return ((Boolean)networkStates.first).booleanValue() || ((Boolean)networkStates.second).booleanValue();
    }

    public static boolean isHttpUrl(String url) {
        return !CommonUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"));
    }

    public static String getFileExtension(String url) {
        try {
            int dotIndex = url.lastIndexOf(".");
            int length = url.length();
            return dotIndex > 0 && dotIndex < length?url.substring(dotIndex + 1, length):"";
        } catch (Exception e) {
            return "";
        }
    }
}
