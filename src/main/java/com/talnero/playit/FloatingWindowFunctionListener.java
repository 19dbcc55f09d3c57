/*
 * Each press first rearms the view's update handler, then acts on the button code. Return and
 * close go through the view's state listener, and play/pause goes through the view itself; any
 * other code only rearms the timer.
 */
package com.talnero.playit;

import com.talnero.playit.play.window.PlayFloatingWindowView;

/**
 * The floating control bar's buttons: 30 back to the full player, 8 play/pause, 31 close. Each press
 * keeps the bar up for another 4 s.
 */
public class FloatingWindowFunctionListener implements IntCallback {
    final PlayFloatingWindowView view;

    public FloatingWindowFunctionListener(PlayFloatingWindowView view) {
        this.view = view;
    }

    @Override
    public void onResult(int code) {
        // Removing the pending message before sending a new one keeps a single timer, so the 4000
        // ms count starts again from the latest press.
        view.updateHandler.removeMessages(0);
        view.updateHandler.sendEmptyMessageDelayed(0, 4000L);
        PlayStateListener listener = PlayFloatingWindowView.getStateListener(view);
        if (code == 30) {
            FloatingWindowAnalytics.collectFloatingWindowBackPlayButtonClick(view.getContext());
            // The analytics event is recorded even when no state listener is set; only the
            // callback is skipped.
            if (listener != null) {
                listener.onReturn();
            }
        } else if (code == 8) {
            PlayFloatingWindowView.togglePlayPause(view);
        } else if (code == 31) {
            FloatingWindowAnalytics.collectFloatingWindowCloseButtonClick(view.getContext());
            if (listener != null) {
                listener.onClose();
            }
        }
    }
}
