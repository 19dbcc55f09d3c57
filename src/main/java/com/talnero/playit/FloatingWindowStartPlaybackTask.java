package com.talnero.playit;

import com.talnero.playit.play.window.PlayFloatingWindowView;

/**
 * Runs shortly after preparing ends: starts playback of the current item unless it is locked.
 */
public class FloatingWindowStartPlaybackTask extends AsyncCallback {
    final PlayFloatingWindowView view;

    public FloatingWindowStartPlaybackTask(PlayFloatingWindowView view) {
        this.view = view;
    }

    @Override
    public void callback(Exception e) {
        VideoDetailItem item = (VideoDetailItem) PlayFloatingWindowView.getCurrentItem(view);
        if (item != null && !item.locked) {
            PlayFloatingWindowView.getPlayerController(view).start();
        }
    }
}
