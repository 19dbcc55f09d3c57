package com.talnero.playit;

import android.app.Activity;
import android.media.AudioManager;

public class VolumeHelper {
    public static int getStreamVolume2(Activity activity) {
        // Stream 3 is the music stream, which the setter and the maximum below also use.
        return ((AudioManager) activity.getSystemService("audio")).getStreamVolume(3);
    }

    public static void setStreamVolume(Activity activity, int volume) {
        AudioManager amanager = (AudioManager) activity.getSystemService("audio");
        try {
            // Failures are ignored, so the volume may stay unchanged with no notice to the caller.
            amanager.setStreamVolume(3, volume, 8);
        } catch (Exception e) {
        }
    }

    public static int getMaxStreamVolume(Activity activity) {
        return ((AudioManager) activity.getSystemService("audio")).getStreamMaxVolume(3);
    }

    public static int getMaxVolumeLevel() {
        // Upper bound of the app's volume scale: 150 with volume boost enabled, otherwise 100.
        return AppConfigHolder.instance.getConfig().isVolumeBoostEnabled() ? 150 : 100;
    }

    public static void mutePlayer(IjkMediaPlayerWrapper mMP) {
        mMP.setVolume(0.0f);
    }

    public static void unmutePlayer(IjkMediaPlayerWrapper mMP) {
        // Restores full volume (1.0), not the level the player had before muting.
        mMP.setVolume(1.0f);
    }
}
