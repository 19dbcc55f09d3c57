/*
 * Reports content-screen events to AnalyticsHub: folder count and choice, empty history or
 * favorites, sharing, and clear clicks. Each method builds a fresh string map, or none for the
 * click events, and sends one event per call. Numbers and booleans are turned into strings with
 * Integer.toString and Boolean.toString before they go into the map.
 */
package com.talnero.playit;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class ContentAnalytics extends BaseAnalytics
{
    public static void collectContentFolderCount(Context context, int count)
    {
        HashMap<String, String> info = new HashMap<>();
        info.put("count", Integer.toString(count));
        AnalyticsHub.onEvent(context, "UF_ContentFolderCount", info);
    }

    public static void collectContentFolderChoose(Context context, int index, int count)
    {
        HashMap<String, String> info = new HashMap<>();
        // The count parameter is sent under the key videoCount, while collectContentFolderCount
        // puts its total under count.
        info.put("index", Integer.toString(index));
        info.put("videoCount", Integer.toString(count));
        AnalyticsHub.onEvent(context, "UF_ContentFolderChoose", info);
    }

    public static void collectHistoryIsEmpty(Context context, boolean isEmpty)
    {
        HashMap<String, String> info = new HashMap<>();
        info.put("isEmpty", Boolean.toString(isEmpty));
        AnalyticsHub.onEvent(context, "UF_HistoryIsEmpty", info);
    }

    public static void collectFavoriteIsEmpty(Context context, boolean isEmpty)
    {
        HashMap<String, String> info = new HashMap<>();
        info.put("isEmpty", Boolean.toString(isEmpty));
        AnalyticsHub.onEvent(context, "UF_FavoriteIsEmpty", info);
    }

    public static void collectSharePackageName(Context context, String packageName)
    {
        HashMap<String, String> info = new HashMap<>();
        // A null or empty package name still sends the event, just with an empty map, so the share
        // is counted without the key.
        if (!TextUtils.isEmpty(packageName))
            info.put("appPackageName", packageName);
        AnalyticsHub.onEvent(context, "UF_ShareAppPackageName", info);
    }

    public static void collectShareAppClick(Context context, boolean isMain)
    {
        HashMap<String, String> info = new HashMap<>();
        // Any false isMain reports video; there is no third source value.
        if (isMain)
            info.put("source", "main");
        else
            info.put("source", "video");
        AnalyticsHub.onEvent(context, "UF_ShareAppClick", info);
    }

    public static void collectHistoryEmptyClick(Context context)
    {
        // These three click events go through the bare onEvent form, with no map at all.
        AnalyticsHub.onEvent(context, "UF_HistoryEmptyClick");
    }

    public static void collectFavoriteEmptyClick(Context context)
    {
        AnalyticsHub.onEvent(context, "UF_FavoriteEmptyClick");
    }

    public static void collectHistoryClearClick(Context context)
    {
        AnalyticsHub.onEvent(context, "UF_HistoryClearClick");
    }
}
