/*
 * Preloads the flash view's current ad item on a named thread, and marks it downloaded once
 * FlashAdManager reports it ready.
 */
package com.talnero.playit;

import com.talnero.playit.main.flash.FlashView;

public class FlashPreloadTask extends NamedTask {
    final FlashView flashView;

    public FlashPreloadTask(FlashView flashView, String threadName) {
        super(threadName);
        this.flashView = flashView;
    }

    @Override
    public void execute() {
        // Both exception types are caught and dropped, so a failed preload skips setDownloaded and
        // the flag stays as it was.
        try {
            FlashAdManager.preload(FlashView.getAdItem(flashView));

            if (FlashAdManager.isReady(flashView.getContext(), FlashView.getAdItem(flashView))) {
                FlashAdManager.setDownloaded(FlashView.getAdItem(flashView), true);
            }
        } catch (AdPreloadException er) {
        } catch (RuntimeException ex) {
        }
    }
}
