package com.talnero.playit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.talnero.playit.rate.RateGuideView;

/**
 * Plays the guide's hand animation again, after a pause, while the guide is still on screen.
 */
public class GuideAnimationListener extends AnimatorListenerAdapter {
    private final RateGuideView view;

    public GuideAnimationListener(RateGuideView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view.getWindowToken() != null) {
                    animation.start();
                }
            }
        }, 1000);
    }
}
