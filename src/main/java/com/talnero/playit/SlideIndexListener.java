/*
 * Passes a chosen playlist index to the slide view's click listener, if one is set. It closes the
 * drawer even when no listener is set.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlaySlideView;

/**
 * Playlist item select callback
 */
public class SlideIndexListener implements ItemSelectListener {
    final PlaySlideView slideView;

    public SlideIndexListener(PlaySlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onItemSelected(int index) {
        if (PlaySlideView.getSlideClickListener(slideView) != null) {
            PlaySlideView.getSlideClickListener(slideView).selectItem(index);
        }
        slideView.closeDrawer();
    }
}
