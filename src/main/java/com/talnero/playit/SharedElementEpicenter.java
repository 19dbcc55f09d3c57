/*
 * Transition epicenter callback that returns the screen bounds of the holder's view, computing
 * them once the view is set and caching them for later calls.
 */
package com.talnero.playit;

import android.graphics.Rect;
import android.transition.Transition;

final class SharedElementEpicenter extends Transition.EpicenterCallback {
    private Rect epicenterRect;
    final EpicenterHolder host;

    SharedElementEpicenter(EpicenterHolder host) {
        this.host = host;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        // Computed once, as soon as the epicenter view is known
        if (epicenterRect == null && host.view != null) {
            epicenterRect = TransitionHelper.getBoundsOnScreen(host.view);
        }
        return epicenterRect;
    }
}
