/*
 * Checks the store fallback: when no activity can take the market link, openStore starts
 * WebMarketActivity, which loads the store page in its WebView. Two load errors for the same URL
 * must then show the network error message and yield exactly one UF_WebMarketLoad report,
 * collected by RecordingTracker.
 */
package com.talnero.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talnero.playit.RecordingTracker;
import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebMarketActivityTest {
    private static final String URL = "https://play.google.com/store/apps/details?id=com.talnero.playit";

    /** No market app answers: the store page opens; a failed load is reported once and says so. */
    @Test
    public void storeFallsBackToThePageAndAFailedLoadIsReported() throws Exception {
        RecordingTracker tracker = RecordingTracker.install();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // With this on, Robolectric fails any start whose intent no registered activity resolves,
        // as on a device without a market app.
        shadowOf(app).checkActivities(true);
        WebMarketActivity.openStore(app, "Play It", "from_about", "grade", "rate", false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebMarketActivity.class.getName(), started.getComponent().getClassName());

        WebMarketActivity activity = Robolectric.buildActivity(WebMarketActivity.class, started).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // The same error is sent twice to check that a repeated failure is reported only once.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", URL);
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", URL);
        // Running the queued main-thread work lets the error message reach the view before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.browser_network_error),
                ((TextView) activity.findViewById(R.id.message)).getText().toString());
        String report = tracker.await("UF_WebMarketLoad");
        assertNotNull(report);
        assertTrue(report, report.contains("result=received_error"));
        // The pause gives a late second report time to arrive before the count is taken.
        Thread.sleep(100);
        assertEquals(1, tracker.count("UF_WebMarketLoad"));
    }
}
