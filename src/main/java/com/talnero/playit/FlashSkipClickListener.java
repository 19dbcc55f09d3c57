/*
 * Handles the skip control. When a flash callback is set, it reports the skip with how long the ad
 * was up, then passes the view stored in the clicked view's tag to the callback.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.main.flash.FlashView;

public class FlashSkipClickListener implements View.OnClickListener {
    final FlashView flashView;

    public FlashSkipClickListener(FlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public void onClick(View view) {
        if (FlashView.getFlashCallback(flashView) != null) {
            View adView = (View) view.getTag();

            if (FlashView.getAdItem(flashView) != null) {
                ReportManager report = ReportManager.instance.start("FlashView.mSkipClickListener.onClick");

                // Elapsed time is now minus the last show time, in milliseconds: shown at 1000 and
                // skipped at 4000 reports 3000.
                report.reportSkip(FlashView.getAdItem(flashView), System.currentTimeMillis() - FlashView.getLastShowTime(flashView));
            }

            FlashView.getFlashCallback(flashView).onViewClick(adView);
        }
    }
}
