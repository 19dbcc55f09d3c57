// Stand-in for the app's flash ad server's file store (downloads each ad's picture for the next
// launch). The server can't be reached here: no ad has a file and none can be fetched.
package com.talnero.playit;

import android.content.Context;

public class FlashAdManager {

    /** The ad's downloaded picture (landscape or portrait); there is none. */
    public static MediaItem getAdResource(AdItem item, boolean landscape) {
        return null;
    }

    public static void preload(AdItem item) throws AdPreloadException {
        throw new AdPreloadException("ad server not available");
    }

    public static boolean isReady(Context context, AdItem item) {
        return false;
    }

    public static void setDownloaded(AdItem item, boolean downloaded) {
    }
}
