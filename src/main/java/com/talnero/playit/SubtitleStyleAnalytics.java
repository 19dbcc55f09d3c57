/*
 * Static reporters for share and subtitle dialog events, plus three lookups that turn integer
 * codes into fixed strings. The lookups serve these reporters and
 * PlayAnalytics.reportSubtitleSettingsSave. Share events go to AnalyticsHub with a label, while
 * the dialog events build a map and use the collectEvent inherited from BaseAnalytics. Every
 * lookup returns an empty string for a code it does not list.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

public class SubtitleStyleAnalytics extends BaseAnalytics {
    public static void reportBluetoothShareDialog(Context context, String value) {
        // value becomes the event label unchanged.
        AnalyticsHub.collectEventWithLabel(context, "UF_ShareFromBluetoothDialog", value);
    }

    public static void reportInviteMethod(Context context, String value) {
        Logger.debug("UI.UIAnalyticsSettings", "collectInviteMethod: " + value);
        AnalyticsHub.collectEventWithLabel(context, "UF_ShareToFrdMethod", value);
    }


    /**
     * 对话框打开时的 位置
     * @param context
     * @param checkedAlign  align_left / align_center / align_right
     */
    public static void reportSubtitleLayoutDialog(Context context, int checkedAlign) {
        HashMap<String, String> stats = new HashMap<>();
        // The alignment code is turned into text first, so an unlisted code is sent as an empty
        // checkedAlign.
        stats.put("checkedAlign", alignValue(checkedAlign));
        collectEvent(context, "UF_SubsetTextLayoutDialog", stats);
    }

    /**
     * @param context
     * @param value  choose / cancel
     */
    public static void reportSubtitleStyleConfirm(Context context, String value) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("state", value);
        collectEvent(context, "UF_SubsetStyleDialogConfirm", stats);
    }

    public static void reportSubtitleLayoutConfirm(Context context, String value) {
        HashMap<String, String> stats = new HashMap<>();
        // Same shape as reportSubtitleStyleConfirm, under its own event name.
        stats.put("state", value);
        collectEvent(context, "UF_SubsetLayoutDialogConfirm", stats);
    }

    public static String alignValue(int checkedAlign) {
        String position = "";
        // Accepts 11 to 13, e.g. 12 gives "align_center" and 0 gives "".
        switch (checkedAlign) {
            case 13:
                position = "align_right";
                break;
            case 12:
                position = "align_center";
                break;
            case 11:
                position = "align_left";
                break;
        }
        return position;
    }

    public static String sizeValue(int checkedSize) {
        String size = "";
        // Accepts 1 to 4, ordered from small to bigger, e.g. 3 gives "size_big" and 5 gives "".
        switch (checkedSize) {
            case 1:
                size = "size_small";
                break;
            case 2:
                size = "size_normal";
                break;
            case 3:
                size = "size_big";
                break;
            case 4:
                size = "size_bigger";
                break;
        }
        return size;
    }

    public static String colorValue(int checkedColor) {
        String color = "";
        // Accepts 5 to 10, a range that does not overlap the size or alignment codes, e.g. 7 gives
        // "color_green" and 4 gives "".
        switch (checkedColor) {
            case 5:
                color = "color_white";
                break;
            case 6:
                color = "color_red";
                break;
            case 7:
                color = "color_green";
                break;
            case 8:
                color = "color_blue";
                break;
            case 9:
                color = "color_purple";
                break;
            case 10:
                color = "color_orange";
                break;
        }
        return color;
    }
}
