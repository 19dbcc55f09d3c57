/*
 * Callback that ignores the exception it is given and has the navigation view drop its
 * pending-resume flag and then run its recovery.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

public class RecoverPlaybackTask extends AsyncCallback {
    final PlayNavigationView view;

    public RecoverPlaybackTask(PlayNavigationView view) {
        this.view = view;
    }

    /**
     * Clears the pending-resume flag before triggering recovery.
     */
    @Override
    public void callback(Exception exception) {
        PlayNavigationView.setPendingResume(this.view, false);
        PlayNavigationView.triggerRecover(this.view);
    }
}
