package com.talnero.playit;

/**
 * What the host of a popup page hears: onShow when it shows, onConfirm when its popup ends itself
 * (notifyDismiss), onDismiss when it is closed from outside (mask tap, back key).
 */
public interface MenuCallback {
    void onShow();

    void onConfirm();

    void onDismiss();
}
