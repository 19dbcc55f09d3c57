package com.talnero.playit;

import com.talnero.playit.main.flash.FlashView;

public class FlashTimeoutTask extends AsyncCallback {
    final FlashView flashView;

    final long delayMs;

    public FlashTimeoutTask(FlashView flashView, long delayMs) {
        this.flashView = flashView;
        this.delayMs = delayMs;
    }

    @Override
    public void callback(Exception ex) {
        // A zero delay always proceeds. A nonzero one proceeds only once the user agreed and
        // the ad is not downloaded.
        if (delayMs != 0 && (!FlashView.isAgreed(flashView) || FlashView.isAdDownloaded(flashView))) {
            return;
        }

        // A loaded, not yet shown ad resource sends the ad view to the callback; otherwise the
        // flash screen view is sent.
        if (FlashView.getAdResource(flashView) != null && FlashView.getAdResource(flashView).isLoaded() && !FlashView.isAdShown(flashView)) {
            FlashView.getFlashCallback(flashView).onViewClick(FlashView.getAdView(flashView));
        } else {
            FlashView.getFlashCallback(flashView).onViewClick(FlashView.getFlashScreen(flashView));
        }
    }
}
