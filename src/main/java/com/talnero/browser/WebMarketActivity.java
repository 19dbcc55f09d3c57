package com.talnero.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnero.playit.BaseAnalytics;
import com.talnero.playit.MarketWebViewClient;
import com.talnero.playit.ReportCallback;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.TimeoutTask;
import com.talnero.playit.rate.RateGuideView;
import com.ushasdit.badoink.player.R;

import java.util.HashMap;
import java.util.Timer;

/**
 * The app's page on the store, shown in a WebView when no market app answers. A load that times
 * out or fails is reported (reportLoadResult) and falls back to the market app
 * (fallbackToMarket); store links inside the page go to the market app (openMarketUrl).
 */
public class WebMarketActivity extends Activity {
    /**
     * 15 seconds from onCreate until TimeoutTask runs, unless the timer is cancelled first.
     */
    static final long TIMEOUT_MS = 15000;

    private WebView webView;
    private Timer timer;
    private String loadUrl;
    private long loadStartTime;
    private String title;
    private String source;
    private String pageName;
    private String reason;
    private boolean showDialog;
    /**
     * Set by the first reportLoadResult; any later result for this activity is dropped.
     */
    private boolean reported;
    /**
     * Set by the first fallbackToMarket; from then on, a page reaching 100% is not reported as
     * success.
     */
    private boolean fellBack;

    /**
     * Opens the app in the market app, and over it the rate guide when showDialog is set.
     * Returns false when no market app answers.
     */
    public static boolean launchMarket(Context context, String title, String source, String pageName, String reason, boolean showDialog) {
        // FLAG_ACTIVITY_NEW_TASK lets any Context start it, not only an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        if (showDialog) {
            // Shown only after the market app actually started, 1500 ms later, so it appears over
            // the market screen.
            new RateGuideView(context).showDelayed(1500);
        }
        return true;
    }

    /**
     * The store: the market app, or this page when there is none.
     */
    public static void openStore(Context context, String title, String source, String pageName, String reason, boolean showDialog) {
        if (!launchMarket(context, title, source, pageName, reason, showDialog)) {
            context.startActivity(new Intent(context, WebMarketActivity.class)
                    .putExtra("url", "https://play.google.com/store/apps/details?id=" + context.getPackageName())
                    .putExtra("title", title).putExtra("source", source).putExtra("pageName", pageName)
                    .putExtra("reason", reason).putExtra("showDialog", showDialog)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_web_market_activity);
        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        source = intent.getStringExtra("source");
        pageName = intent.getStringExtra("pageName");
        reason = intent.getStringExtra("reason");
        showDialog = intent.getBooleanExtra("showDialog", false);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page's client gets the same title, source, pageName, reason and showDialog that
        // fallbackToMarket passes on.
        webView.setWebViewClient(new MarketWebViewClient(this, new ReportCallback(this, title, source, pageName, reason, showDialog)));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress first reaches 100 when the load completes; for example, 100% at 3200 ms
                // reports "success" with time "3200" and cancels the timer. reported drops later
                // 100s, and fellBack blocks a success after a fallback.
                if (progress >= 100 && !fellBack) {
                    reportLoadResult(WebMarketActivity.this, loadUrl, "success", System.currentTimeMillis() - loadStartTime);
                    findViewById(R.id.progress).setVisibility(View.GONE);
                    findViewById(R.id.message).setVisibility(View.GONE);
                }
            }
        });
        // The timer is armed and the start time taken just before loadUrl, so the reported time
        // covers only the load.
        timer = new Timer();
        timer.schedule(new TimeoutTask(this), TIMEOUT_MS);
        loadStartTime = System.currentTimeMillis();
        webView.loadUrl(loadUrl);
    }

    @Override
    protected void onDestroy() {
        // Stops a pending TimeoutTask from running against a destroyed activity; Timer.cancel can
        // run again here after reportLoadResult already called it.
        timer.cancel();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Reports how the page load ended; only the first result of a load counts.
     */
    public static void reportLoadResult(WebMarketActivity activity, String url, String result, long ms) {
        if (activity.reported) {
            return;
        }
        activity.reported = true;
        // The first result ends the wait, so TimeoutTask does not run after a reported result.
        activity.timer.cancel();
        HashMap<String, String> info = new HashMap<>();
        // String.valueOf stores a null url or source as the text "null", so every map value is
        // non-null; time is whole milliseconds in decimal.
        info.put("url", String.valueOf(url));
        info.put("result", result);
        info.put("time", Long.toString(ms));
        info.put("source", String.valueOf(activity.source));
        BaseAnalytics.collectOnclick(activity, "UF_WebMarketLoad", info);
    }

    /**
     * The page failed: say so on the page and hand over to the market app, once.
     */
    public static void fallbackToMarket(WebMarketActivity activity, String title, String source, String pageName, String reason, boolean showDialog) {
        if (activity.fellBack) {
            return;
        }
        activity.fellBack = true;
        // The message view stays visible with the error text, because onProgressChanged hides it
        // only while fellBack is false.
        activity.findViewById(R.id.progress).setVisibility(View.GONE);
        ((TextView) activity.findViewById(R.id.message)).setText(R.string.browser_network_error);
        // The same ReportCallback values the page's client got go to TaskRunner.
        TaskRunner.exec(new ReportCallback(activity, title, source, pageName, reason, showDialog));
    }

    /**
     * A store link in the page: the market app (or another app that shows the link) takes it.
     */
    public static void openMarketUrl(WebMarketActivity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
            // The activity closes only when another app took the link; on failure the page stays
            // and a toast shows.
            activity.finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.browser_openurl_failure, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static accessors that let other classes read one activity's load values and extras.
     */
    public static String getLoadUrl(WebMarketActivity activity) {
        return activity.loadUrl;
    }

    public static long getLoadStartTime(WebMarketActivity activity) {
        return activity.loadStartTime;
    }

    public static String getTitle(WebMarketActivity activity) {
        return activity.title;
    }

    public static String getSource(WebMarketActivity activity) {
        return activity.source;
    }

    public static String getPageName(WebMarketActivity activity) {
        return activity.pageName;
    }

    public static String getReason(WebMarketActivity activity) {
        return activity.reason;
    }

    public static boolean isShowDialog(WebMarketActivity activity) {
        return activity.showDialog;
    }
}
