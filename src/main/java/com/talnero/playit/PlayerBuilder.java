/*
 * Holds the player and the audio-focus choice that PlayerController reads when it requests focus
 * in start and abandons it in release. setAudioFocus returns the builder so calls can be chained.
 */
package com.talnero.playit;

import android.content.Context;
import android.media.AudioManager;

/**
 * The player and audio-focus settings a PlayerController is built from.
 */
public class PlayerBuilder {
    private final Context context;
    private final IjkMediaPlayerWrapper player;
    /**
     * Starts false, so without setAudioFocus the controller neither requests nor abandons focus.
     */
    private boolean audioFocus;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    public PlayerBuilder(Context context, IjkMediaPlayerWrapper player) {
        this.context = context;
        this.player = player;
    }

    /**
     * The controller passes this one listener to both requestAudioFocus and abandonAudioFocus.
     */
    public PlayerBuilder setAudioFocus(boolean audioFocus, AudioManager.OnAudioFocusChangeListener listener) {
        this.audioFocus = audioFocus;
        this.audioFocusListener = listener;
        return this;
    }

    Context getContext() {
        return context;
    }

    IjkMediaPlayerWrapper getPlayer() {
        return player;
    }

    boolean isAudioFocus() {
        return audioFocus;
    }

    AudioManager.OnAudioFocusChangeListener getAudioFocusListener() {
        return audioFocusListener;
    }
}
