// Stand-in for the checked exception the app's ad server client throws when an ad's file can't be
// fetched (FlashAdManager.preload).
package com.talnero.playit;

public class AdPreloadException extends Exception {
    public AdPreloadException(String message) {
        super(message);
    }
}
