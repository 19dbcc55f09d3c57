/*
 * Keeps the app's persisted settings and counters as static getters and setters over
 * PreferenceStore, with one named key per value. Every call builds a fresh PreferenceStore and
 * reads or writes a single key, so this class holds no state between calls. Methods with a Context
 * parameter use that context; the rest use AppContext.get(), so the application context must be
 * available before they run. A getter on a key that was never written returns the default given in
 * its call.
 */
package com.talnero.playit;

import android.content.Context;

public class AppPreferences {
    public static void incrementPortalTimes(Context context) {
        // Read then write: the count comes from getPortalTimes and is stored plus one, so an unset
        // key goes from 0 to 1.
        new PreferenceStore(context).setInt("portal_times", getPortalTimes(context) + 1);
    }

    public static int getPortalTimes(Context context) {
        return new PreferenceStore(context).getInt("portal_times", 0);
    }

    public static boolean setFirstStartupTime(Context context, long startupTime) {
        new PreferenceStore(context).setLong("first_startup_time", startupTime);
        // Always returns true; the boolean does not report the outcome of the write.
        return true;
    }

    public static long getFirstStartupTime(Context context) {
        // 0 means no first startup time has been stored.
        return new PreferenceStore(context).getLong("first_startup_time", 0L);
    }

    public static void setStartAppTime(Context context, long time) {
        new PreferenceStore(context).setLong("start_app_time", time);
    }

    public static long getStartAppTime(Context context) {
        return new PreferenceStore(context).getLong("start_app_time", 0L);
    }

    public static boolean incrementStartAppCount() {
        Context context = AppContext.get();
        // Reads the count through getStartAppCount and stores it plus one, with both calls going
        // through AppContext.get(), so a fresh install goes from 0 to 1.
        new PreferenceStore(context).setInt("start_app_count", getStartAppCount() + 1);
        // Always returns true whatever the store did.
        return true;
    }

    public static int getStartAppCount() {
        return new PreferenceStore(AppContext.get()).getInt("start_app_count", 0);
    }

    public static boolean hasInstallShortcut(Context context) {
        // Defaults to true, so ShortcutHelper sends its install broadcast until false is stored
        // under this key.
        return new PreferenceStore(context).getBoolean("has_install_shortcut", true);
    }

    public static void setAgreeUserProtocol(Context context, boolean agree) {
        new PreferenceStore(context).setBoolean("has_agree_user_protocol", agree);
    }

    public static boolean hasAgreeUserProtocol(Context context) {
        // False until setAgreeUserProtocol stores true.
        return new PreferenceStore(context).getBoolean("has_agree_user_protocol", false);
    }

    public static void setCommonServiceStartTime(Context context, long time) {
        new PreferenceStore(context).setLong("common_service_start_time", time);
    }

    public static long getCommonServiceStartTime(Context context) {
        return new PreferenceStore(context).getLong("common_service_start_time", 0L);
    }

    public static int getIgnoreNewVersion(Context context) {
        return new PreferenceStore(context).getInt("ignore_new_version", 0);
    }

    public static boolean isOpenDebug() {
        return new PreferenceStore(AppContext.get()).getBoolean("open_debug", false);
    }

    public static boolean hasShowPlayGuide() {
        return new PreferenceStore(AppContext.get()).getBoolean("has_show_play_guide", false);
    }

    public static void setShowPlayGuide(boolean show) {
        new PreferenceStore(AppContext.get()).setBoolean("has_show_play_guide", show);
    }

    public static int getMainPageSortType() {
        // -1 when nothing is stored; SortComparators.getComparatorForSortType maps -1, like any
        // code other than 3, 4 or 5, to null, so the default means no comparator.
        return new PreferenceStore(AppContext.get()).getInt("main_page_sort_type", -1);
    }

    public static void setMainPageSortType(int type) {
        new PreferenceStore(AppContext.get()).setInt("main_page_sort_type", type);
    }

    public static int getMainPageLayoutType() {
        return new PreferenceStore(AppContext.get()).getInt("main_page_layout_type", 0);
    }

    public static void setMainPageLayoutType(int type) {
        new PreferenceStore(AppContext.get()).setInt("main_page_layout_type", type);
    }

    public static String getLastPlayVideoId() {
        // Returns the string "0" when no id is stored.
        return new PreferenceStore(AppContext.get()).getString("last_play_video_id", "0");
    }

    public static void setLastPlayVideoId(String videoId) {
        // Concatenating with an empty string turns a null id into the text "null" rather than
        // storing null.
        new PreferenceStore(AppContext.get()).setString("last_play_video_id", "" + videoId);
    }

    public static boolean hasFavoriteRedPoint() {
        // The red-point flags default to true, so each marker counts as shown until its setter
        // stores false; the same holds for the three flags below.
        return new PreferenceStore(AppContext.get()).getBoolean("favorite_red_point", true);
    }

    public static void setFavoriteRedPoint(boolean red_point) {
        new PreferenceStore(AppContext.get()).setBoolean("favorite_red_point", red_point);
    }

    public static boolean hasSubtitleRedPoint() {
        return new PreferenceStore(AppContext.get()).getBoolean("subtitle_red_point", true);
    }

    public static void setSubtitleRedPoint(boolean red_point) {
        new PreferenceStore(AppContext.get()).setBoolean("subtitle_red_point", red_point);
    }

    public static boolean hasVideoViewMoreRedPoint() {
        return new PreferenceStore(AppContext.get()).getBoolean("video_view_more_red_point", true);
    }

    public static void setVideoViewMoreRedPoint(boolean red_point) {
        new PreferenceStore(AppContext.get()).setBoolean("video_view_more_red_point", red_point);
    }

    public static boolean hasSubtitleSelectRedPoint() {
        return new PreferenceStore(AppContext.get()).getBoolean("subtitle_select_red_point", true);
    }

    public static void setSubtitleSelectRedPoint(boolean red_point) {
        new PreferenceStore(AppContext.get()).setBoolean("subtitle_select_red_point", red_point);
    }

    public static long getLastScanTime() {
        // 0 is returned when no scan time has been stored.
        return new PreferenceStore(AppContext.get()).getLong("last_scan_time", 0L);
    }

    public static void setLastScanTime(long last_scan_time) {
        new PreferenceStore(AppContext.get()).setLong("last_scan_time", last_scan_time);
    }

    public static long getLastShowLoudVolumeRemindTime() {
        return new PreferenceStore(AppContext.get()).getLong("last_show_loud_volume_remind_time", 0L);
    }

    public static void setLastShowLoudVolumeRemindTime(long last_show_loud_volume_remind_time) {
        new PreferenceStore(AppContext.get()).setLong("last_show_loud_volume_remind_time", last_show_loud_volume_remind_time);
    }

    public static boolean isShowBackgroundPlayRemind() {
        // Defaults to false, unlike the red-point flags above.
        return new PreferenceStore(AppContext.get()).getBoolean("is_show_background_play_remind", false);
    }

    public static void setShowBackgroundPlayRemind(boolean show_background_play_remind) {
        new PreferenceStore(AppContext.get()).setBoolean("is_show_background_play_remind", show_background_play_remind);
    }

    public static void setLastShowNewVideoRemindTime(long last_show_new_video_remind_time) {
        new PreferenceStore(AppContext.get()).setLong("last_show_new_video_remind_time", last_show_new_video_remind_time);
    }

    public static long getLastShowNewVideoRemindTime() {
        return new PreferenceStore(AppContext.get()).getLong("last_show_new_video_remind_time", 0L);
    }
}
