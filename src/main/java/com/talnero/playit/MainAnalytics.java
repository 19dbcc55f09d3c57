/*
 * Reports main-screen choices (sort order, list layout and data load time) to AnalyticsHub,
 * turning integer codes into readable names before sending.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

public class MainAnalytics extends BaseAnalytics
{
    public static void collectMainClickSort(Context context, int sortType)
    {
        HashMap<String, String> info = new HashMap<>();
        // Only codes 3, 4 and 5 have names; any other sort code, such as 0, is sent as unknown.
        String typeName = "unknown";
        if (sortType == 3)
            typeName = "uploadTime";
        else if (sortType == 4)
            typeName = "duration";
        else if (sortType == 5)
            typeName = "letter";
        info.put("type", typeName);
        AnalyticsHub.onEvent(context, "UF_MainClickSort", info);
    }

    public static void collectMainClickLayoutType(Context context, int layoutType)
    {
        HashMap<String, String> info = new HashMap<>();
        // Layout 0 maps to list and 1 to grid; anything else, say 2, reports unknown.
        String typeName = "unknown";
        if (layoutType == 0)
            typeName = "list";
        else if (layoutType == 1)
            typeName = "grid";
        info.put("type", typeName);
        AnalyticsHub.onEvent(context, "UF_MainClickLayoutType", info);
    }

    public static void collectMainDataLoadTime(Context context, long loadTime)
    {
        HashMap<String, String> info = new HashMap<>();
        // The raw load time is sent only as the text ClockFormatter.formatLoadTime makes of it.
        info.put("loadTime", ClockFormatter.formatLoadTime(loadTime));
        AnalyticsHub.onEvent(context, "UF_MainDataLoadTime", info);
    }
}
