/*
 * Turns single-finger gestures on the play view into GestureParams updates. onDown starts a fresh
 * params object unless the press is near an edge. onScroll locks a drag to horizontal or to one
 * vertical half and reports its size as a percent. Taps set action 0 or 1 before ending the
 * gesture. PlayTouchListener feeds this detector only in single-touch mode and ends drags itself
 * on ACTION_UP.
 */
package com.talnero.playit;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.talnero.playit.play.base.BasePlayView;
import com.ushasdit.badoink.player.R;

public class PlayGestureDetector extends GestureDetector.SimpleOnGestureListener {
    final BasePlayView view;
    /**
     * Set by onDown so that the first scroll event of a drag fixes its direction and side for the
     * rest of that drag.
     */
    private boolean scrollStarted;
    private boolean horizontal;
    private boolean rightSide;
    /**
     * Last reported percent, used to skip updates until the whole-number percent changes.
     */
    private int lastDeltaPercent;

    public PlayGestureDetector(BasePlayView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        int margin = this.view.getContext().getResources().getDimensionPixelSize(R.dimen.play_gesture_edge_margin);
        boolean result = false;
        // Presses within the edge margin leave the flags and params untouched and return false.
        if (!isNearEdge(margin, e)) {
            this.scrollStarted = true;
            this.lastDeltaPercent = 0;
            BasePlayView.setGestureParams(this.view, new GestureParams());
            this.view.initGestureState(BasePlayView.getGestureParams(this.view));
            result = true;
        }
        return result;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 != null && e2 != null) {
            float x1 = e1.getX();
            float y1 = e1.getY();
            float y2 = e2.getY();
            float x2 = e2.getX();
            float dv = y1 - y2;
            float dh = x1 - x2;
            if (this.scrollStarted) {
                // Direction comes from the first scroll step only, with ties counting as
                // horizontal; the side compares the start x with half the display width.
                this.horizontal = Math.abs(distanceX) >= Math.abs(distanceY);
                this.rightSide = x1 > this.view.getResources().getDisplayMetrics().widthPixels * 0.5F;
                this.scrollStarted = false;
            }
            // Action 4 for horizontal drags; 2 or 3 for vertical drags on the right or left half
            if (this.horizontal) {
                // Percent of the view width moved since the press: width 1000, dragging right from
                // x=200 to x=450 gives 250/1000×100 = 25. The int cast truncates toward zero.
                BasePlayView.getGestureParams(this.view).deltaPercent = (int) (-dh / this.view.getMeasuredWidth() * 100);
                BasePlayView.getGestureParams(this.view).action = 4;
            } else {
                // An upward drag counts as positive: height 800, moving from y=600 to y=400 gives
                // 200/800×100 = 25.
                BasePlayView.getGestureParams(this.view).deltaPercent = (int) (dv / this.view.getMeasuredHeight() * 100);
                BasePlayView.getGestureParams(this.view).action = this.rightSide ? 2 : 3;
            }

            // Updates go out only when the percent changes and the view allows gestures, but the
            // last value is stored either way.
            if (this.lastDeltaPercent != BasePlayView.getGestureParams(this.view).deltaPercent && this.view.canShowGesture()) {
                this.view.applyGestureUpdate(BasePlayView.getGestureParams(this.view));
            }
            this.lastDeltaPercent = BasePlayView.getGestureParams(this.view).deltaPercent;
        }
        // SimpleOnGestureListener.onScroll returns false.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Taps are ended here, and PlayTouchListener skips actions 0 and 1 on ACTION_UP, so a tap
        // is not ended twice.
        BasePlayView.getGestureParams(this.view).action = 0;
        this.view.handleGestureEnd(BasePlayView.getGestureParams(this.view));
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Unlike a single tap, a double tap is ended only when the view allows gestures.
        BasePlayView.getGestureParams(this.view).action = 1;
        if (this.view.canShowGesture()) {
            this.view.handleGestureEnd(BasePlayView.getGestureParams(this.view));
        }
        return true;
    }

    /**
     * Coordinates are relative to the view, so each of the four tests checks the distance to one
     * edge against the margin.
     */
    private boolean isNearEdge(int margin, MotionEvent event) {
        return Math.abs(this.view.getMeasuredWidth() - event.getX()) <= margin || Math.abs(event.getX()) <= margin || Math.abs(this.view.getMeasuredHeight() - event.getY()) <= margin || Math.abs(event.getY()) <= margin;
    }
}
