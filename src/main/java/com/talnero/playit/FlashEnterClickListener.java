/*
 * On a click on the flash screen's ad, reports it both to FeedStats and to ReportManager.
 * FeedStats gets the ad's id, type and position, tagged "from_flash".
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.main.flash.FlashView;

public class FlashEnterClickListener implements View.OnClickListener {
    final FlashView flashView;

    public FlashEnterClickListener(FlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public void onClick(View view) {
        // An ad info type of 0 reports nothing. Any other type sends both reports.
        if (FlashView.getAdItem(flashView).getAdInfo().getType() != 0) {
            FeedStats.reportClick(FlashView.getContext(flashView), FlashView.getAdItem(flashView).getId(), FlashView.getAdItem(flashView).getAdInfo().getType(), FlashView.getAdItem(flashView).getAdInfo().getPosition(), "from_flash");

            ReportManager.instance.start("FlashView.mEnterClickListener.onClick").reportClick(FlashView.getAdItem(flashView));
        }
    }
}
