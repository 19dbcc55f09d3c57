package com.talnero.playit;

import android.widget.SeekBar;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Play progress seeking, progress control
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private int progress;
    final PlayNavigationView navigationView;

    public SeekBarListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        int duration = PlayNavigationView.getDurationOf(navigationView);
        // A duration of -1 is unknown, so no position is computed.
        if (duration != -1) {
            // Maps a 0-1000 bar to time in long math: duration 120000 at bar 250 gives 30000.
            this.progress = (int) ((1L * duration * progress) * 1. / 1000);
            // update
            PlayNavigationView.getControlBar(navigationView).updateCurrentTime(this.progress);
            // delay hiding the control bar
            PlayNavigationView.postMessageDelayed(navigationView,0, true, 4000L, null);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Starts from the playing position, so a touch released without a move stays there.
        this.progress = PlayNavigationView.getPlayerController(navigationView).getCurrentPosition();
        // seeking gesture held
        PlayNavigationView.getPlayState(navigationView).setSeeking(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sends the last computed position as code 11, which is the position at the touch when the
        // thumb was not moved.
        PlayNavigationView.postMessageWithObject(navigationView,11, false, new Integer(progress));
        // seeking gesture release
        PlayNavigationView.getPlayState(navigationView).setSeeking(false);
    }
}
