/*
 * Sends page and event calls to FirebaseAnalytics, packing any label or parameters into a Bundle.
 * Page tracking keys on the class name of the passed Context. It keeps the last entered name and
 * time in one static PageState, so every instance shares it. onPageOut logs only when its name
 * matches what onPageIn stored last. Error reporting and flush do nothing.
 */
package com.talnero.playit;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class BundleAnalyticsTracker extends AnalyticsTracker {
    /**
     * Because this is static, state carries across instances. It starts with a null name, so an
     * onPageOut before any onPageIn logs nothing.
     */
    private static PageState pageState = new PageState();

    public BundleAnalyticsTracker(boolean pageEnabled, boolean eventEnabled) {
        super(pageEnabled, eventEnabled);
    }

    @Override
    public void onInit(Context context) {}

    @Override
    public void onPageIn(Context context) {
        String pageName = context.getClass().getName();
        long pageInTime = System.currentTimeMillis();
        long pageLength = 0;
        if (pageName != null && pageName.equals(pageState.pageName)) {
            pageLength = pageInTime - pageState.pageStartTime;
        }

        // mark page state
        pageState.pageName = pageName;
        // Entering page B after page A without leaving A replaces A here, so a later page-out of A
        // logs nothing.
        pageState.pageStartTime = pageInTime;

        Bundle bundle = new Bundle();
        bundle.putString("name", pageName);
        FirebaseAnalytics.getInstance(context).logEvent("PageIn", bundle);
    }

    @Override
    public void onPageOut(Context context) {
        String pageName = context.getClass().getName();
        // A page-out is logged only when its page is the last page-in, i.e. when the page that
        // was entered is left.
        if (pageName != null && pageName.equals(pageState.pageName)) {
            long pageOutTime = System.currentTimeMillis();
            long pageLength = pageOutTime - pageState.pageStartTime;
            // The stored name stays set, so a repeated page-out of the same page is logged again.
            pageState.pageStartTime = pageOutTime;

            Bundle bundle = new Bundle();
            bundle.putString("name", pageName);
            FirebaseAnalytics.getInstance(context).logEvent("PageOut", bundle);
        }
    }

    @Override
    public void trackEvent(Context context, String eventId) {
        // A null Bundle logs the event with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(eventId, null);
    }

    @Override
    public void trackEventWithLabel(Context context, String eventId, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        FirebaseAnalytics.getInstance(context).logEvent(eventId, bundle);
    }

    @Override
    public void trackEventWithParams(Context context, String eventId, HashMap<String, String> params) {
        Bundle bundle = new Bundle();

        // params must be non-null, because the loop dereferences it directly.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key == null || value == null) {
                continue;
            }
            bundle.putString(key, value);
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventId, bundle);
    }

    @Override
    public void trackError(Context context, Throwable t) {}

    @Override
    public void flush() {}
}
