package com.talnero.playit;

/**
 * The subtitle settings, stored in the app's settings (PreferenceStore): the "show subtitles"
 * switch that the subtitle settings screen and the player's switch share, and the caption style.
 * Each read of the style builds a fresh CaptionOptions, so a dialog's unsaved edits stay its own.
 */
public final class ConfigUtils {
    static final String SUBTITLE_DISPLAY = "subtitle_display";

    // Stored style fields, with their defaults: no bold/underline/italic flags, text size 2,
    // colour 5 (white), alignment 12 (centre), stroke 3, line spacing 1, location 1.
    private static final String[] STYLE_KEYS = {"caption_visible", "caption_bold", "caption_italic",
            "caption_left", "caption_top", "caption_right", "caption_bottom",
            "caption_margin_v", "caption_margin_h"};
    private static final int[] STYLE_DEFAULTS = {0, 0, 0, 2, 5, 12, 3, 1, 1};

    private ConfigUtils() {}

    private static PreferenceStore store() {
        return new PreferenceStore(AppContext.get());
    }

    public static boolean isSubtitleEnabled() {
        return store().getBoolean(SUBTITLE_DISPLAY, true);
    }

    public static void setSubtitleEnabled(boolean on) {
        store().setBoolean(SUBTITLE_DISPLAY, on);
    }

    public static boolean getSubsetDisplay() {
        return isSubtitleEnabled();
    }

    public static void setSubsetDisplay(boolean on) {
        setSubtitleEnabled(on);
    }

    public static boolean isCaptionEnabled() {
        return isSubtitleEnabled();
    }

    public static CaptionOptions getCaptionOptions() {
        PreferenceStore store = store();
        int[] v = new int[STYLE_KEYS.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = store.getInt(STYLE_KEYS[i], STYLE_DEFAULTS[i]);
        }
        CaptionOptions options = new CaptionOptions();
        options.setBold(v[0] != 0);
        options.setUnderline(v[1] != 0);
        options.setItalic(v[2] != 0);
        options.setSizeStep(v[3]);
        options.setColorCode(v[4]);
        options.setAlignment(v[5]);
        options.setStrokeWidth(v[6]);
        options.setLineSpacing(v[7]);
        options.setLocation(v[8]);
        return options;
    }

    public static CaptionOptions getCaptionStyle() {
        return getCaptionOptions();
    }

    public static void saveCaptionOptions(CaptionOptions options) {
        int[] v = {options.getBold() ? 1 : 0, options.getUnderline() ? 1 : 0, options.getItalic() ? 1 : 0,
                options.getSizeStep(), options.getColorCode(), options.getAlignment(), options.getStrokeWidth(),
                options.getLineSpacing(), options.getLocation()};
        PreferenceStore store = store();
        for (int i = 0; i < v.length; i++) {
            store.setInt(STYLE_KEYS[i], v[i]);
        }
    }

    public static void saveCaptionStyle(CaptionOptions options) {
        saveCaptionOptions(options);
    }

    /**
     * The caption's vertical location.
     */
    public static int getCaptionPosition() {
        return getCaptionOptions().getLocation();
    }

    /**
     * The caption's text size step.
     */
    public static int getCaptionTextSize() {
        return getCaptionOptions().getSizeStep();
    }

    /**
     * The switch and the style back to their defaults.
     */
    public static void reset() {
        PreferenceStore store = store();
        store.remove(SUBTITLE_DISPLAY);
        for (String key : STYLE_KEYS) {
            store.remove(key);
        }
    }
}
