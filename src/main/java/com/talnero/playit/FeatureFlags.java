package com.talnero.playit;

/**
 * The switches of the settings screens, stored in the app's settings (PreferenceStore) and read
 * through the application context. The player's switches (playset_*) are written by the player
 * settings screen (PlaysetFragment) and read as their defaults until it does.
 */
public final class FeatureFlags {
    static final String AUTO_RESCAN = "set_auto_rescan";
    static final String CACHE_THUMB = "set_cache_thumbnail";
    static final String DELETE_SUB = "set_delete_sub_file";

    private static final String[] KEYS = {
            AUTO_RESCAN, CACHE_THUMB, DELETE_SUB,
            "playset_autoplay_next", "playset_brightness", "playset_double_tap",
            "playset_forward_backward", "playset_keep_history_list", "playset_play_background",
            "playset_resume_play", "playset_screen_autorotate", "playset_search_for_position",
            "playset_volume", "playset_zoom", "playset_side_controls",
            "playset_ignore_error_msg"};

    private FeatureFlags() {}

    private static PreferenceStore store() {
        return new PreferenceStore(AppContext.get());
    }

    private static boolean get(String key, boolean def) {
        return store().getBoolean(key, def);
    }

    // Settings screen: "auto rescan", "cache thumbnails", "delete subtitle files".

    public static boolean getAutoRescan() {
        return get(AUTO_RESCAN, true);
    }

    public static void setAutoRescan(boolean on) {
        store().setBoolean(AUTO_RESCAN, on);
    }

    /**
     * The main page follows media changes (a rescan) only while "auto rescan" is on.
     */
    public static boolean isAutoRescanEnabled() {
        return getAutoRescan();
    }

    public static boolean getCacheThumb() {
        return get(CACHE_THUMB, true);
    }

    public static void setCacheThumb(boolean on) {
        store().setBoolean(CACHE_THUMB, on);
    }

    public static boolean getDeleteSub() {
        return get(DELETE_SUB, false);
    }

    public static void setDeleteSub(boolean on) {
        store().setBoolean(DELETE_SUB, on);
    }

    // Player settings (playset_*).

    public static boolean isAutoPlayNextEnabled() {
        return get("playset_autoplay_next", true);
    }

    public static boolean isBrightnessGestureEnabled() {
        return get("playset_brightness", true);
    }

    /**
     * "Double tap" gesture.
     */
    public static boolean isDoubleTapEnabled() {
        return get("playset_double_tap", true);
    }

    /**
     * "Forward/backward" gesture.
     */
    public static boolean isProgressGestureEnabled() {
        return get("playset_forward_backward", true);
    }

    /**
     * "Search for position" while seeking.
     */
    public static boolean isSeekEnabled() {
        return get("playset_search_for_position", true);
    }

    public static boolean isVolumeGestureEnabled() {
        return get("playset_volume", true);
    }

    public static boolean isZoomGestureEnabled() {
        return get("playset_zoom", true);
    }

    public static boolean isPinchZoomEnabled() {
        return isZoomGestureEnabled();
    }

    /**
     * "Keep history list": the play time is stored with the history.
     */
    public static boolean isHistoryTimeEnabled() {
        return get("playset_keep_history_list", true);
    }

    /**
     * "Play in background": leaving the player keeps the sound playing (the floating service in
     * mode 1: no window, a notification that leads back to the player).
     */
    public static boolean isFloatingPlayEnabled() {
        return get("playset_play_background", false);
    }

    /**
     * "Resume play": start where the last play stopped.
     */
    public static boolean isResumePositionEnabled() {
        return get("playset_resume_play", true);
    }

    public static boolean isPlayProgressRestoreEnabled() {
        return isResumePositionEnabled();
    }

    /**
     * "Screen auto-rotate": turn the screen to the video's orientation and with the device.
     */
    public static boolean isAutoRotateEnabled() {
        return get("playset_screen_autorotate", true);
    }

    /**
     * The device's turns are not followed while "screen auto-rotate" is off.
     */
    public static boolean isOrientationLocked() {
        return !isAutoRotateEnabled();
    }

    public static boolean shouldShowSideControls() {
        return get("playset_side_controls", true);
    }

    /**
     * "Ignore error messages" (player settings).
     */
    public static boolean isIgnoreErrorMsgEnabled() {
        return get("playset_ignore_error_msg", false);
    }

    /**
     * The player settings screen writes its switches by their keys (playset_*).
     */
    public static void setPlayerFlag(String key, boolean on) {
        store().setBoolean(key, on);
    }

    /**
     * Every switch back to its default.
     */
    public static void reset() {
        PreferenceStore store = store();
        for (String key : KEYS) {
            store.remove(key);
        }
    }
}
