/*
 * Reacts to audio focus changes by driving the shared PlayNavigationView. Regaining focus while
 * nothing is playing calls onHide, and a permanent or transient loss calls onUserPause. Any other
 * focus code, such as a loss that allows ducking, matches no case and does nothing.
 */
package com.talnero.playit;

import android.media.AudioManager;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Audio Focus listener
 */
public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final PlayNavigationView navigationView;

    public AudioFocusListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: {
                if (!PlayNavigationView.getPlayerController(navigationView).isPlaying()) {
                    navigationView.onHide();
                }
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                navigationView.onUserPause();
                break;
            }
        }
    }
}
