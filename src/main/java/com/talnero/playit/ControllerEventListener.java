package com.talnero.playit;

/**
 * Receives the playing item's position while a PlayerController plays.
 */
public interface ControllerEventListener {
    void onProgress(String itemId, int progress, int duration);
}
