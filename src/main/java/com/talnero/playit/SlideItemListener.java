/*
 * Forwards an updated video item to the slide view's click listener when one is set, then closes
 * the drawer in either case. ControlListener posts such updates as code 33.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlaySlideView;

/**
 * Video item update callback
 */
public class SlideItemListener implements VideoItemCallback {
    final PlaySlideView slideView;

    public SlideItemListener(PlaySlideView slideView) {
        this.slideView = slideView;
    }

    @Override
    public void onVideoItem(VideoDetailItem item) {
        if (PlaySlideView.getSlideClickListener(slideView) != null) {
            PlaySlideView.getSlideClickListener(slideView).updateItem(item);
        }
        // close drawer
        slideView.closeDrawer();
    }
}
