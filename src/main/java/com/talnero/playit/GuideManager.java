/*
 * The window manager is looked up once in the constructor and shared by show and dismiss, so
 * dismiss must be given the same view that show added. Both methods turn the window manager's
 * runtime errors into a false result instead of throwing.
 */
package com.talnero.playit;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Puts a guide view in an overlay window above other apps and takes it away. show returns false
 * when overlays are not allowed or the window cannot be added.
 */
public class GuideManager {
    private final Context context;
    private final WindowManager windowManager;

    public GuideManager(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public boolean show(View view) {
        // Before Android M the overlay permission is granted at install time, so this runtime
        // check applies only from M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            return false;
        }
        // From Android O, TYPE_PHONE can no longer be used for overlays, so
        // TYPE_APPLICATION_OVERLAY is used there; older versions do not have that type.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // Full width, as tall as its content and pinned to the bottom; FLAG_NOT_FOCUSABLE leaves
        // key input with the window underneath, and TRANSLUCENT lets pixels be see-through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        try {
            windowManager.addView(view, params);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean dismiss(View view) {
        try {
            // Removing a view that was never added, or was already removed, throws and gives
            // false.
            windowManager.removeView(view);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
