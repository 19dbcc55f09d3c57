package com.talnero.playit;

/**
 * Stand-in for the HTTP video cache proxy the player streams through (an AndroidVideoCache-style
 * local proxy). Nothing is cached here: a source is never cached and its proxy URL is itself.
 * The player reaches it only for http sources when BasePlayer.isCacheSupported(), which is false.
 */
public final class VideoCacheHelper {
    private VideoCacheHelper() {
    }

    public static boolean isCached(String url) {
        return false;
    }

    public static String getProxyUrl(String url) {
        return url;
    }

    public static void shutdown() {
    }
}
