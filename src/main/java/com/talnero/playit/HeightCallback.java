/*
 * Receives the measured pixel height of one list row from DetailPreDrawListener.
 */
package com.talnero.playit;

public abstract interface HeightCallback {
    public abstract void onHeightMeasured(int height);
}
