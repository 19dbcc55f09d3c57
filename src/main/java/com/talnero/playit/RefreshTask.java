package com.talnero.playit;

import android.view.View;

import com.talnero.playit.main.MainActivity;
import com.talnero.playit.main.flash.FlashView;

/**
 * Scheduled by MainActivity.scheduleRefresh: once the splash has finished, makes sure the flash
 * view no longer covers the main screen.
 */
public class RefreshTask extends AsyncCallback {
    final MainActivity activity;

    public RefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(Exception e) {
        FlashView flashView = MainActivity.getFlashView(activity);
        if (flashView != null && MainActivity.isFlashFinished(activity)) {
            flashView.setVisibility(View.GONE);
        }
    }
}
