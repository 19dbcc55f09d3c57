/*
 * Forwards a control bar index as a message code with the same number, then restarts the 4000 ms
 * auto-hide timer by dropping any pending code 0 and posting a new one.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Control bar action listener
 */
public class ControlBarClickListener implements IndexListener {
    final PlayNavigationView navigationView;

    public ControlBarClickListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onIndexChanged(int index) {
        PlayNavigationView.postMessage(navigationView,index);
        // Code 16 already hides the bar at once in MessageHandler, so no hide timer is set for it.
        if (index != 16) {
            // restart the auto-hide timer
            PlayNavigationView.getHandler(navigationView).removeMessages(0);
            PlayNavigationView.postMessageDelayed(navigationView,0, false, 4000L, null);
        }
    }
}
