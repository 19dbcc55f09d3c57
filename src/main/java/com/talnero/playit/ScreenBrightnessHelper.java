/*
 * Reads and sets the screen brightness of an activity window on a 0 to 255 scale and remembers the
 * last value the app set; it also switches to immersive fullscreen and reports orientation.
 */
package com.talnero.playit;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

public class ScreenBrightnessHelper {
    // -1 means no brightness has been set by the app; the system setting is used instead
    private static int savedBrightness;

    public static void resetSavedBrightness() {
        savedBrightness = -1;
    }

    public static int getScreenBrightness(Activity activity) {
        // A static int starts at 0, so the system setting is read only once resetSavedBrightness
        // has stored -1; 128 is returned if the setting is missing.
        if (savedBrightness != -1) {
            return savedBrightness;
        }
        int systemBrightness = 128;
        try {
            systemBrightness = Settings.System.getInt(activity.getContentResolver(), "screen_brightness");
        } catch (Settings.SettingNotFoundException ignored) {
        }
        return systemBrightness;
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        savedBrightness = brightness;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Converts to the window's 0 to 1 scale, so 128 gives about 0.502; only this window
        // changes, not the system setting.
        lp.screenBrightness = ((float) brightness) / 255.0f;
        activity.getWindow().setAttributes(lp);
    }

    public static void enableImmersiveMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static boolean isLandscape(Context ctx) {
        // Any orientation other than portrait, including undefined, counts as landscape.
        return ctx.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;
    }
}
