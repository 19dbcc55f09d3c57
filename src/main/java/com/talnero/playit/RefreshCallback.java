/*
 * When the async work completes, replays the view's current item through playItem, without reading
 * the exception passed in.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Refresh play callback
 */
public class RefreshCallback extends AsyncCallback {
    final PlayNavigationView navigationView;

    public RefreshCallback(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void callback(Exception e) {
        PlayNavigationView.playItem(navigationView,PlayNavigationView.currentItemOf(navigationView));
    }
}
