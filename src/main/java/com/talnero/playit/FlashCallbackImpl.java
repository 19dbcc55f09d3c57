package com.talnero.playit;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.talnero.playit.main.MainActivity;
import com.talnero.playit.main.flash.FlashView;

/**
 * Told by the flash view which view ends the splash (timeout, skip): the flash view fades out over
 * the activity's flash delay and leaves the main screen uncovered.
 */
public class FlashCallbackImpl implements ViewClickCallback {
    final MainActivity activity;

    public FlashCallbackImpl(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        FlashView flashView = MainActivity.getFlashView(activity);
        if (flashView == null || MainActivity.isFlashFinished(activity)) {
            return;
        }
        MainActivity.setFlashFinished(activity, true);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(MainActivity.getFlashDelay(activity));
        flashView.startAnimation(fade);
        flashView.setVisibility(View.GONE);
    }
}
