package com.talnero.playit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.talnero.playit.rate.RateGuideView;

/**
 * Plays the guide's hand animation again while the guide is still on screen.
 */
public class GuideAnimationListener extends AnimatorListenerAdapter {
    private final RateGuideView view;

    public GuideAnimationListener(RateGuideView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.getWindowToken() != null) {
            animation.start();
        }
    }
}
