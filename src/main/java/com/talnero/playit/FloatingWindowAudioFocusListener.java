/*
 * The controller is fetched from the view on each focus change, so the listener follows whichever
 * controller the view holds at that moment.
 */
package com.talnero.playit;

import android.media.AudioManager;

import com.talnero.playit.play.window.PlayFloatingWindowView;

/**
 * Resumes the floating player when audio focus comes back and pauses it when focus is lost.
 */
public class FloatingWindowAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final PlayFloatingWindowView view;

    public FloatingWindowAudioFocusListener(PlayFloatingWindowView view) {
        this.view = view;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        PlayerController controller = PlayFloatingWindowView.getPlayerController(view);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Resuming happens only when the player is stopped, so regaining focus while
                // already playing leaves playback alone.
                if (!controller.isPlaying()) {
                    controller.resume();
                }
                break;
            // Permanent and transient losses both pause; any other focus code, such as a loss
            // where ducking is allowed, falls through the switch and changes nothing.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                controller.pause();
                break;
        }
    }
}
