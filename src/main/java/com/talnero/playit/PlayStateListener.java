package com.talnero.playit;

/**
 * What the floating player asks of its host: close the window, or return to the full player.
 */
public interface PlayStateListener {
    void onClose();

    void onReturn();
}
