/*
 * Watches a WebMarketActivity web view and falls back to the market when loading cannot succeed.
 * When a page starts with no connection, or the view reports an error, it reports the outcome with
 * the time elapsed since the load started and then calls fallbackToMarket with the title, source,
 * page name, reason and dialog flag saved on the activity. Play Store URLs are not loaded in the
 * page but handed to openMarketUrl.
 */
package com.talnero.playit;

import android.graphics.Bitmap;
import android.util.Pair;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnero.browser.WebMarketActivity;

public class MarketWebViewClient extends WebViewClient {
    /**
     * Activity whose load URL, start time and fallback parameters each callback reads through
     * WebMarketActivity's static accessors.
     */
    final WebMarketActivity activity;

    private MarketWebViewClient(WebMarketActivity activity) {
        this.activity = activity;
    }

    public MarketWebViewClient(WebMarketActivity activity, ReportCallback callback) {
        this(activity);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Pair<Boolean, Boolean> pair = NetworkUtils.getNetworkState(activity);
        // Both elements false means no connection; for example, a load started at 1000 ms and
        // checked at 1250 ms reports a duration of 250 ms.
        if (!pair.first && !pair.second) {
            WebMarketActivity.reportLoadResult(activity, WebMarketActivity.getLoadUrl(activity), "network_error", System.currentTimeMillis() - WebMarketActivity.getLoadStartTime(activity));
            // The result is reported before the fallback, so the duration measures only the time
            // spent before giving up.
            WebMarketActivity.fallbackToMarket(activity, WebMarketActivity.getTitle(activity), WebMarketActivity.getSource(activity), WebMarketActivity.getPageName(activity), WebMarketActivity.getReason(activity), WebMarketActivity.isShowDialog(activity));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.d("UI.WebMarketActivity", "overLoad url=" + url + " reload Time:" + (System.currentTimeMillis() - WebMarketActivity.getLoadStartTime(activity)));
        // Play Store links are handed over instead of being loaded in the page
        if (url.startsWith("market://") || url.startsWith("https://play.google.com/")) {
            WebMarketActivity.openMarketUrl(activity, url);
            // Returning true tells WebView the URL was handled here, and any other URL gets the
            // default behavior.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebMarketActivity.reportLoadResult(activity, WebMarketActivity.getLoadUrl(activity), "received_error", System.currentTimeMillis() - WebMarketActivity.getLoadStartTime(activity));
        WebMarketActivity.fallbackToMarket(activity, WebMarketActivity.getTitle(activity), WebMarketActivity.getSource(activity), WebMarketActivity.getPageName(activity), WebMarketActivity.getReason(activity), WebMarketActivity.isShowDialog(activity));
        // Reporting and the fallback happen before the superclass handler runs.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
