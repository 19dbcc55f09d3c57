/*
 * Timer task that, when it fires, hands a TimeoutCallback for its activity to TaskRunner.exec to
 * carry out the load-timeout handling.
 */
package com.talnero.playit;

import com.talnero.browser.WebMarketActivity;

import java.util.TimerTask;

public class TimeoutTask extends TimerTask {

    final WebMarketActivity activity;

    public TimeoutTask(WebMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TaskRunner.exec(new TimeoutCallback(this));
    }
}
