package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Pauses playback while a dialog is showing
 */
public class DialogPauseCallback extends AsyncCallback {
    final PlayNavigationView navigationView;

    public DialogPauseCallback(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void callback(Exception e) {
        // Pauses only when play state exists, is in play mode and not awaiting, a dialog is showing,
        // and the player is running. The exception is not read.
        if (PlayNavigationView.getPlayState(navigationView) != null && PlayNavigationView.getPlayState(navigationView).isPlayMode()
                && !PlayNavigationView.getPlayState(navigationView).isAwaiting()
                && DialogUtils.isDialogShowing((BaseActivity) PlayNavigationView.getHostContext(navigationView))
                && PlayNavigationView.getPlayerController(navigationView).isPlaying()) {
            PlayNavigationView.getPlayerController(navigationView).pause();
        }
    }
}
