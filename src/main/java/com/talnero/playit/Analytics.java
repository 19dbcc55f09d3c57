/*
 * Builds a grade-action parameter map from three caller strings (action, from, startNum) and
 * reports it under UF_GradeAction through the map form of the inherited collectOnclick.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

public class Analytics extends BaseAnalytics
{
    public static void collectGradeAction(Context context, String action, String from, String startNum)
    {
        HashMap<String, String> info = new HashMap<>();
        info.put("action", action);
        info.put("from", from);
        info.put("startNum", startNum);
        collectOnclick(context, "UF_GradeAction", info);
    }
}
