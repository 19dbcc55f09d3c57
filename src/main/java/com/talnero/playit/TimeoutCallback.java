/*
 * Handles a WebMarketActivity load timeout by reporting a "timeout" result with the time elapsed
 * since the load started. It then falls back to the market with the activity's saved parameters.
 * TimeoutTask submits it through TaskRunner.
 */
package com.talnero.playit;

import com.talnero.browser.WebMarketActivity;

class TimeoutCallback extends AsyncCallback {
    final TimeoutTask task;

    TimeoutCallback(TimeoutTask task) {
        this.task = task;
    }

    @Override
    public void callback(Exception ex) {
        WebMarketActivity.reportLoadResult(task.activity, WebMarketActivity.getLoadUrl(task.activity), "timeout", System.currentTimeMillis() - WebMarketActivity.getLoadStartTime(task.activity));
        WebMarketActivity.fallbackToMarket(task.activity, WebMarketActivity.getTitle(task.activity), WebMarketActivity.getSource(task.activity), WebMarketActivity.getPageName(task.activity), WebMarketActivity.getReason(task.activity), WebMarketActivity.isShowDialog(task.activity));
    }
}
