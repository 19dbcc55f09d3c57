/*
 * Shows one web page in a WebView, with a toolbar of five buttons that all route through onClick.
 * PageClient shows and hides the progress bar around each load and shows the error view when a
 * load fails. ChromeClient feeds the progress value and hosts fullscreen content in
 * customViewContainer. The url extra is kept as a fallback, so refresh, share and open use the
 * WebView's current address when it has one and the extra otherwise. Back closes fullscreen
 * content first, then steps back in page history, and only then leaves the screen.
 */
package com.talnero.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ushasdit.badoink.player.R;

/**
 * The app's in-app browser: the screen behind the action com.talnero.action.WEB_CLIENT. It shows
 * the page named by the "url" extra (title from the "title" extra) with back, forward, refresh,
 * share and open-outside buttons; a failed load shows the error view, which a refresh retries.
 */
public class BrowserActivity extends Activity implements View.OnClickListener {
    public static final String ACTION = "com.talnero.action.WEB_CLIENT";

    private WebView webView;
    private ProgressBar progressBar;
    private View errorView;
    private FrameLayout customViewContainer;
    /**
     * Non-null exactly while fullscreen content is on show; onBackPressed and onHideCustomView
     * both test it.
     */
    private View customView;
    /**
     * The WebView's callback for the current fullscreen view, told when that view is hidden.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * The extra as given, which may be null or empty.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_activity);
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        progressBar = (ProgressBar) findViewById(R.id.pb);
        errorView = findViewById(R.id.error_view);
        customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        for (int id : new int[]{R.id.btn_back, R.id.btn_forward, R.id.btn_refresh, R.id.btn_share, R.id.btn_open}) {
            findViewById(id).setOnClickListener(this);
        }
        // With no url there is nothing to load, so the error view shows at once; refresh then only
        // hides it, because neither the WebView nor the extra has an address.
        if (TextUtils.isEmpty(url)) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            webView.loadUrl(url);
        }
    }

    String getUrl() {
        return url;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_forward) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (id == R.id.btn_refresh) {
            // Hidden before the retry; onReceivedError shows it again if the retry also fails.
            errorView.setVisibility(View.GONE);
            // With no current page, reload has nothing to repeat, so the extra is loaded afresh
            // instead.
            if (webView.getUrl() != null) {
                webView.reload();
            } else if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        } else if (id == R.id.btn_share) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, currentUrl());
            startOutside(Intent.createChooser(send, getTitle()));
        } else if (id == R.id.btn_open) {
            startOutside(new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl())));
        }
    }

    private String currentUrl() {
        // String.valueOf turns a null extra into the text "null", so with nothing loaded and no
        // extra, share sends "null" and open parses it.
        return webView.getUrl() != null ? webView.getUrl() : String.valueOf(url);
    }

    /**
     * If no app handles a share or open intent, the user gets a toast instead of an uncaught
     * ActivityNotFoundException.
     */
    private void startOutside(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.browser_openurl_failure, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Fullscreen content takes back first, then page history, and only an empty history closes
        // the screen.
        if (customView != null) {
            hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the activity finishes, so nothing may use webView after
        // this.
        webView.destroy();
        super.onDestroy();
    }

    private void hideCustomView() {
        customViewContainer.removeView(customView);
        customViewContainer.setVisibility(View.GONE);
        // Cleared before the callback runs, so a new onShowCustomView from inside it is accepted.
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
    }

    /**
     * The error view stays up after a later page finishes; only refresh hides it.
     */
    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one fullscreen view at a time: a second request is refused by telling its
            // callback at once that it is hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customViewCallback = callback;
            customViewContainer.addView(view);
            customViewContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // The guard stops a second hide, for example after back already closed the view, from
            // running removeView and the callback again.
            if (customView != null) {
                hideCustomView();
            }
        }
    }
}
