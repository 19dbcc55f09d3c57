/*
 * Computes a view's on-screen rectangle from its top-left screen location plus its current width
 * and height.
 */
package com.talnero.playit;

import android.graphics.Rect;
import android.view.View;

/**
 * Transition helpers.
 */
final class TransitionHelper {
    private TransitionHelper() {
    }

    /**
     * The view's bounds in screen coordinates.
     */
    static Rect getBoundsOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // For example, a 100x40 view at (10, 200) gives Rect(10, 200, 110, 240).
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
