/*
 * Relays a file picked in the chooser to the slide view's click listener as changeCaption, and
 * does nothing when no listener is set. ControlListener, when registered, turns this into code 23.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlaySlideView;

/**
 * File select callback
 */
public class SlideCaptionListener implements FileChooseListener {
    final PlaySlideView slideView;

    public SlideCaptionListener(PlaySlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onFileChosen(MediaItem item) {
        if (PlaySlideView.getSlideClickListener(slideView) != null) {
            PlaySlideView.getSlideClickListener(slideView).changeCaption(item);
        }
    }
}
