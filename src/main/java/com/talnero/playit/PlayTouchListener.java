/*
 * First handler for touches on the play view. It tracks a touch mode, runs two-finger pinch zoom
 * itself, and passes events to the view's gesture detector only while a single finger is down.
 * Mode 1 is single touch and mode 3 is a two-finger pinch. Mode 2 follows a lifted pointer and
 * lasts until the next first-finger down.
 */
package com.talnero.playit;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.talnero.playit.play.base.BasePlayView;

public class PlayTouchListener implements View.OnTouchListener {
    final BasePlayView view;
    private int touchMode;
    private float lastPinchDistance;

    public PlayTouchListener(BasePlayView view) {
        this.view = view;
        this.touchMode  = 1;
        this.lastPinchDistance = 0.0f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (MotionEventCompat.getActionMasked(e)) {
            case MotionEvent.ACTION_DOWN: {
                this.touchMode = 1;
            } break;
            case MotionEvent.ACTION_UP:
                // Drag and pinch gestures end here on finger-up; taps (0) and double taps (1) are
                // ended by PlayGestureDetector.
                if (this.view.canShowGesture()
                        && BasePlayView.getGestureParams(this.view) != null
                        && BasePlayView.getGestureParams(this.view).action != 0
                        && BasePlayView.getGestureParams(this.view).action != 1) {
                    this.view.handleGestureEnd(BasePlayView.getGestureParams(this.view));
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Pinch zoom (action 5) while two pointers are down
                if (this.touchMode == 3 && BasePlayView.getGestureParams(this.view).action == 5) {
                    float distance = (float) Math.sqrt(Math.pow(e.getX(0) - e.getX(1), 2) + Math.pow(e.getY(0) - e.getY(1), 2));
                    // The first move after a pinch starts only records a baseline distance.
                    if (this.lastPinchDistance == 0.0f) {
                        this.lastPinchDistance = distance;
                    } else {
                        // Scale is the change in finger distance relative to the smaller screen
                        // side: moving from 300 to 354 px on a 1080 px side gives 54/1080 = 0.05.
                        BasePlayView.getGestureParams(this.view).scale = (distance - this.lastPinchDistance) / BasePlayView.getMinScreenSize(this.view);
                        this.view.applyGestureUpdate(BasePlayView.getGestureParams(this.view));
                        this.lastPinchDistance = distance;
                    }
                    return true;
                }
            } break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch, with a new params object set to action 5;
                // a third finger falls through to the break.
                if (e.getPointerCount() == 2) {
                    this.touchMode = 3;
                    BasePlayView.setGestureParams(this.view, new GestureParams());
                    BasePlayView.getGestureParams(this.view).action = 5;
                    this.view.initGestureState(BasePlayView.getGestureParams(this.view));
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Mode 2 keeps the remaining finger away from the gesture detector, and resetting
                // the baseline makes the next pinch start fresh.
                this.touchMode = 2;
                this.lastPinchDistance = 0.0f;
            } break;
            default: { }
        }
        // Because of short-circuiting, the detector receives nothing outside single-touch mode.
        return this.touchMode == 1 && BasePlayView.getGestureDetector(this.view).onTouchEvent(e);
    }
}
