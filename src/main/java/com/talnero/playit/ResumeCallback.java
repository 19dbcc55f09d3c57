package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Pauses playback while a dialog is showing
 */
public class ResumeCallback extends AsyncCallback {
    final PlayNavigationView navigationView;

    public ResumeCallback(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void callback(Exception e) {
        // Pauses only when play state exists, is fullscreen and not locked, a dialog is showing,
        // and the player is running. The exception is not read.
        if (PlayNavigationView.getPlayState(navigationView) != null && PlayNavigationView.getPlayState(navigationView).isFullscreen()
                && !PlayNavigationView.getPlayState(navigationView).isLocked()
                && DialogUtils.isDialogShowing((BaseActivity) PlayNavigationView.getHostContext(navigationView))
                && PlayNavigationView.getPlayerController(navigationView).isPlaying()) {
            PlayNavigationView.getPlayerController(navigationView).pause();
        }
    }
}
