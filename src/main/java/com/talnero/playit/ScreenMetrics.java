/*
 * Reads the display size in pixels from the context's resources into a new immutable value on each
 * call. Nothing is cached, so a rotation or resize shows up only in the next call.
 */
package com.talnero.playit;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels at the time of the call (width/height and their aliases
 * screenWidth/screenHeight).
 */
public final class ScreenMetrics {
    public final int width;
    public final int height;
    public final int screenWidth;
    public final int screenHeight;

    private ScreenMetrics(DisplayMetrics dm) {
        // Each pair holds the same pixel count, so width and screenWidth (and height and
        // screenHeight) can be used interchangeably.
        width = screenWidth = dm.widthPixels;
        height = screenHeight = dm.heightPixels;
    }

    public static ScreenMetrics getInstance(Context context) {
        return new ScreenMetrics(context.getResources().getDisplayMetrics());
    }

    public static ScreenMetrics get(Context context) {
        return getInstance(context);
    }

    public static ScreenMetrics from(Context context) {
        return getInstance(context);
    }

    public static ScreenMetrics of(Context context) {
        return getInstance(context);
    }
}
