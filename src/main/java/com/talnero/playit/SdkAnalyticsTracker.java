/*
 * Implements AnalyticsTracker on MobclickAgent and leaves onInit, onRelease and isReady at the
 * base defaults, so isReady reports false.
 */
package com.talnero.playit;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Forwards page and event calls one to one to MobclickAgent. Errors and flush do nothing.
 */
public class SdkAnalyticsTracker extends AnalyticsTracker {
    public SdkAnalyticsTracker(boolean pageEnabled, boolean eventEnabled) {
        super(pageEnabled, eventEnabled);
    }

    @Override
    public void onPageIn(Context context) {
        // No page state is kept here; pairing starts with ends is left to MobclickAgent.
        MobclickAgent.onPageStart(context);
    }

    @Override
    public void onPageOut(Context context) {
        MobclickAgent.onPageEnd(context);
    }

    @Override
    public void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    @Override
    public void trackEventWithLabel(Context context, String eventId, String label) {
        MobclickAgent.onEventWithLabel(context, eventId, label);
    }

    @Override
    public void trackEventWithParams(Context context, String eventId, HashMap<String, String> params) {
        Map<String, String> valuesMap = new LinkedHashMap<>();
        // params must be non-null. The LinkedHashMap keeps the order in which the HashMap yields
        // entries, which is itself unspecified.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A null key is still copied, since only the value is checked.
            if (value == null) {
                continue;
            }
            valuesMap.put(key, value);
        }
        MobclickAgent.onEventWithParams(context, eventId, valuesMap);
    }

    @Override
    public void trackError(Context context, Throwable t) {

    }

    @Override
    public void flush() {

    }
}
