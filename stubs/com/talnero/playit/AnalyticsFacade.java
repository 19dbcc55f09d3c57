package com.talnero.playit;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the third analytics SDK that ManagedAnalyticsTracker reports through (the one the
 * remote keys "beyla_page_use"/"beyla_event_use" switch). Calls are written to the local log
 * only; nothing leaves the device. It is ready between start and release.
 */
public final class AnalyticsFacade {
    private static final String TAG = "AnalyticsFacade";
    private static final AnalyticsFacade instance = new AnalyticsFacade();

    private volatile boolean started;

    private AnalyticsFacade() {}

    public static AnalyticsFacade getInstance() {
        return instance;
    }

    public static void initialize(Context context, String channel) {
        Log.d(TAG, "initialize " + channel);
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "user " + userId);
    }

    public void start(Context context, String sid) {
        started = true;
        Log.d(TAG, "start " + sid);
    }

    public void release() {
        started = false;
    }

    public boolean isReady() {
        return started;
    }

    public void onPageIn(Context context) {
        Log.d(TAG, "page in " + (context == null ? "null" : context.getClass().getName()));
    }

    public void onPageOut(Context context) {
        Log.d(TAG, "page out " + (context == null ? "null" : context.getClass().getName()));
    }

    public void onEvent(String eventId, String label, long value, List extras) {
        Log.d(TAG, eventId + " " + label);
    }

    public void onEventWithParams(String eventId, String label, long value, Map<String, String> params) {
        Log.d(TAG, eventId + " " + params);
    }

    public void flush() {
    }
}
