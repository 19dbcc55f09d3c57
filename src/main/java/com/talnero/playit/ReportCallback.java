/*
 * Async callback that launches the market with the title, source, page name, reason and dialog
 * flag captured at construction, whatever exception it is given.
 */
package com.talnero.playit;

import com.talnero.browser.WebMarketActivity;

public class ReportCallback extends AsyncCallback {

    final WebMarketActivity activity;
    final String title;
    final String source;
    final String pageName;
    final String reason;
    final boolean showDialog;

    public ReportCallback(WebMarketActivity activity, String title, String source, String pageName, String reason, boolean showDialog) {
        this.activity = activity;
        this.title = title;
        this.source = source;
        this.pageName = pageName;
        this.reason = reason;
        this.showDialog = showDialog;
    }

    @Override
    public void callback(Exception ex) {
        // It uses the application context rather than the activity itself, so the launch is not
        // tied to the activity's lifetime.
        WebMarketActivity.launchMarket(activity.getApplicationContext(), title, source, pageName, reason, showDialog);
    }
}
