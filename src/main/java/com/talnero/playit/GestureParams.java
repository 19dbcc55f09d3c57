package com.talnero.playit;

/**
 * One touch gesture on the player: what it is, the values at its start, how far it has moved and
 * the seek target it ends on.
 */
public class GestureParams {
    /** 0 tap, 1 double tap, 2 right-half vertical (volume), 3 left-half vertical (brightness),
     * 4 horizontal (seek), 5 pinch (zoom). */
    public int action;
    /** Percent of the view's size the finger has moved. */
    public int deltaPercent;
    /** Pinch distance change over the shorter screen side. */
    public float scale;
    public int maxStreamVolume;
    public int startVolume;
    /** 100, or 150 when volume boost is on. */
    public int maxVolumePercent;
    public int maxBrightness;
    public int startBrightness;
    public int duration;
    public int startPosition;
    public int seekPosition;
}
