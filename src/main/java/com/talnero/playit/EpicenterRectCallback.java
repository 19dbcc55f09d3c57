/*
 * Gives a Transition a fixed epicenter: each call returns the same Rect object passed at
 * construction.
 */
package com.talnero.playit;

import android.graphics.Rect;
import android.transition.Transition;

final class EpicenterRectCallback extends Transition.EpicenterCallback {
    final Rect epicenterRect;

    EpicenterRectCallback(Rect epicenterRect) {
        this.epicenterRect = epicenterRect;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        return epicenterRect;
    }
}
