/*
 * Static entry points that forward UI events to AnalyticsHub.onEvent, writing a debug line first.
 * Analytics, ContentAnalytics and MainAnalytics extend this class and inherit these helpers. The
 * notification helpers call AnalyticsHub directly instead of going through collectOnclick, so they
 * write no debug line.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

public class BaseAnalytics
{
    /**
     * Each collectOnclick overload maps to one AnalyticsHub.onEvent form: bare, labelled, or with
     * a parameter map.
     */
    public static void collectOnclick(Context context, String event)
    {
        // The log text carries no event name, so this debug line only shows that a bare event was
        // sent.
        Logger.debug("UIAnalyticsCommon", "collectOnclick: ");
        AnalyticsHub.onEvent(context, event);
    }

    public static void collectOnclick(Context context, String event, String label)
    {
        // Only this overload puts anything after the prefix in the log; the label is
        // string-concatenated, so a null label logs as the text null.
        Logger.debug("UIAnalyticsCommon", "collectOnclick: " + label);
        AnalyticsHub.onEvent(context, event, label);
    }

    public static void collectOnclick(Context context, String event, HashMap<String, String> info)
    {
        Logger.debug("UIAnalyticsCommon", "collectOnclick: ");
        AnalyticsHub.onEvent(context, event, info);
    }

    /**
     * Other names the callers use for the collectOnclick forms above.
     */
    public static void logEvent(Context context, String event) { collectOnclick(context, event); }

    public static void logEvent(Context context, String event, String label) { collectOnclick(context, event, label); }

    public static void onEvent(Context context, String event, String label) { collectOnclick(context, event, label); }

    public static void onEvent(Context context, String event, HashMap<String, String> info) { collectOnclick(context, event, info); }

    public static void collectEvent(Context context, String event, HashMap<String, String> info) { collectOnclick(context, event, info); }

    /**
     * Toggle and subtitle values travel as a label, not as a map entry, so trackers receive them
     * through the labelled event path.
     */
    public static void reportToggle(Context context, String event, String value) { collectOnclick(context, event, value); }

    public static void reportSubtitleSetting(Context context, String event, String value) { collectOnclick(context, event, value); }

    public static void collectMediaAction(Context context, String event) { collectOnclick(context, event); }

    public static void collectNotificationShow(Context context, String type)
    {
        // The type goes under a map key straight to AnalyticsHub, with no debug log, unlike the
        // collectOnclick path.
        HashMap<String, String> info = new HashMap<>();
        info.put("type", type);
        AnalyticsHub.onEvent(context, "UF_NotificationShow", info);
    }

    public static void collectNotificationClick(Context context, String type)
    {
        HashMap<String, String> info = new HashMap<>();
        info.put("type", type);
        AnalyticsHub.onEvent(context, "UF_NotificationClick", info);
    }
}
