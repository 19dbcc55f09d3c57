package com.talnero.playit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

/**
 * Colours the status bar with a colour resource; 0 means no colour, so the bar is transparent.
 */
public class StatusBarColorHelper {
    public static void setStatusBarColor(Activity activity, int colorResId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int color = colorResId == 0 ? Color.TRANSPARENT : activity.getResources().getColor(colorResId);
        activity.getWindow().setStatusBarColor(color);
    }
}
