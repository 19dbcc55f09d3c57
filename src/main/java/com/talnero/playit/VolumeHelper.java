/*
 * Reads and sets the music stream volume through AudioManager, gives the app's maximum volume
 * level from config, and mutes or unmutes a player.
 */
package com.talnero.playit;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public class VolumeHelper {
    public static int getStreamVolume(Activity activity) {
        // The music stream, which the setter and the maximum below also use.
        return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setStreamVolume(Activity activity, int volume) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        try {
            // FLAG_REMOVE_SOUND_AND_VIBRATE drops any queued or playing feedback sound and
            // vibration; any exception from the call is ignored.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } catch (Exception e) {
        }
    }

    public static int getMaxStreamVolume(Activity activity) {
        return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxVolumeLevel() {
        // 150 when volume boost is enabled in the config, otherwise 100.
        return AppConfigHolder.instance.getConfig().isVolumeBoostEnabled() ? 150 : 100;
    }

    public static void mutePlayer(IjkMediaPlayerWrapper player) {
        // Sets the player's own volume on a 0.0 to 1.0 scale and leaves the stream volume above
        // unchanged.
        player.setVolume(0.0f);
    }

    public static void unmutePlayer(IjkMediaPlayerWrapper player) {
        player.setVolume(1.0f);
    }
}
