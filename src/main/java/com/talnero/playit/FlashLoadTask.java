/*
 * Loads the flash ad item on a background thread through ReportManager, using the application
 * context. The callback then shows the ad if one loaded and none is shown yet, records the show
 * time and restarts the timer.
 */
package com.talnero.playit;

import com.talnero.playit.main.flash.FlashView;

public class FlashLoadTask extends BackgroundTask {
    final FlashView flashView;

    public FlashLoadTask(FlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public void execute() {
        FlashView.setAdItem(flashView, ReportManager.load(flashView.getContext().getApplicationContext()));
    }

    @Override
    public void callback(Exception e) {
        if (FlashView.getAdItem(flashView) != null && !FlashView.isAdShown(flashView)) {
            FlashView.updateAdView(flashView);
        }

        // The show time is recorded even when nothing loaded, so the timer always starts from this
        // callback.
        FlashView.setLastShowTime(flashView, System.currentTimeMillis());
        FlashView.refreshTimer(flashView);
    }
}
