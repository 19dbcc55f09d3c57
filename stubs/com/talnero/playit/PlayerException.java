// Stand-in for the checked exception the app's ad server client throws when an ad's file can't be
// fetched (FlashAdManager.preload).
package com.talnero.playit;

public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
