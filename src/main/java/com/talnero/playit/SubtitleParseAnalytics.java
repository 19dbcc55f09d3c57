/*
 * Reports subtitle-file parsing to AnalyticsHub: either the parse time, formatted by
 * ClockFormatter.formatLoadTime, or an error text passed through unchanged under errorInfo. Like
 * FloatingWindowAnalytics, it calls AnalyticsHub directly rather than extending BaseAnalytics.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

public class SubtitleParseAnalytics
{
    public static void collectParseSubFileTime(Context context, long loadTime)
    {
        HashMap<String, String> info = new HashMap<>();
        info.put("loadTime", ClockFormatter.formatLoadTime(loadTime));
        AnalyticsHub.onEvent(context, "UF_ParseSubFileTime", info);
    }

    public static void collectParseSubFileError(Context context, String errorInfo)
    {
        HashMap<String, String> info = new HashMap<>();
        info.put("errorInfo", errorInfo);
        AnalyticsHub.onEvent(context, "UF_ParseSubFileError", info);
    }
}
