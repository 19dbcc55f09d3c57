package com.talnero.playit;

import com.talnero.playit.rate.RateGuideView;

/**
 * Shows the rate guide when its delay has passed.
 */
public class ShowGuideTask extends AsyncCallback {
    private final RateGuideView view;

    public ShowGuideTask(RateGuideView view) {
        this.view = view;
    }

    @Override
    public void callback(Exception e) {
        view.show();
    }
}
