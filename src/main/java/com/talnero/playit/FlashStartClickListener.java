/*
 * On a start click, and only while the checkbox is checked, stores user agreement in
 * AppPreferences, marks the flash view agreed and starts the ad timer with the view's ad duration.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.main.flash.FlashView;

public class FlashStartClickListener implements View.OnClickListener {
    final FlashView flashView;

    public FlashStartClickListener(FlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public void onClick(View view) {
        if (FlashView.getCheckboxState(flashView)) {
            AppPreferences.setAgreeUserProtocol(FlashView.getActivity(flashView), true);

            FlashView.setAgreed(flashView, true);

            FlashView.startAdTimer(flashView, FlashView.getAdDuration(flashView));
        }
    }
}
