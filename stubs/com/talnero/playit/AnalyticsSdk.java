package com.talnero.playit;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the Umeng analytics agent (MobclickAgent's page and event calls), which
 * SdkAnalyticsTracker reports through. Calls are written to the local log only; nothing leaves the
 * device.
 */
public final class AnalyticsSdk {
    private static final String TAG = "AnalyticsSdk";

    private AnalyticsSdk() {}

    public static void onPageStart(Context context) {
        Log.d(TAG, "page start " + name(context));
    }

    public static void onPageEnd(Context context) {
        Log.d(TAG, "page end " + name(context));
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, eventId);
    }

    public static void onEventWithLabel(Context context, String eventId, String label) {
        Log.d(TAG, eventId + " " + label);
    }

    public static void onEventWithParams(Context context, String eventId, Map<String, String> params) {
        Log.d(TAG, eventId + " " + params);
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getName();
    }
}
