/*
 * Passes player progress to the view's progress display. It skips progress that is zero or has
 * reached the duration, and skips any update whose duration is Integer.MAX_VALUE.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Progress update listener
 */
public class ProgressListener implements ControllerEventListener {
    final PlayNavigationView navigationView;

    public ProgressListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onProgress(String itemId, int progress, int duration) {
        // ignore finished, empty or unknown progress
        if (progress >= duration || progress == 0 || duration == Integer.MAX_VALUE) {
            return;
        }
        // For example, 5000 of 60000 is shown, while 60000 of 60000 is left to onCompletion.
        PlayNavigationView.updateProgress(navigationView,progress, duration);
    }
}
