package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

public class HideNavigationTask extends AsyncCallback {
    final PlayNavigationView view;

    public HideNavigationTask(PlayNavigationView view) {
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
