// Stand-in for Umeng's MobclickAgent (page and event analytics), which InitApplication sets up and
// SdkAnalyticsTracker reports through: the page-collection mode, pages and events are written to
// the local log only; nothing leaves the device.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d(TAG, "page collection " + mode);
    }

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
