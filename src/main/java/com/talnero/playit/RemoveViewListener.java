/*
 * Click handler for a gesture guide view. It removes the clicked view from the PlayNavigationView,
 * then starts the guide timer.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Gesture guide listener
 */
public class RemoveViewListener implements View.OnClickListener {
    final PlayNavigationView navigationView;

    public RemoveViewListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onClick(View view) {
        this.navigationView.removeView(view);
        PlayNavigationView.startGuideTimer(navigationView);
    }
}
