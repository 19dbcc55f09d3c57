/*
 * Binds one CaptionOptions object to subtitle text controls: six color circles with check marks,
 * three font toggles, and stroke, size and spacing sliders. init inflates the given layout, finds
 * the controls and wires the listeners; setCaptionStyle then pushes the style's values into them.
 * onClick edits the style, redraws the touched control, logs the choice through
 * SubtitleStyleAnalytics and reports the style to the callback. Slider events go through
 * SubtitleStyleSeekBarListener, which calls the static accessors to run the private setters and
 * notify. The layout id chosen at init also picks which drawable set the font toggles use.
 */
package com.talnero.playit.settings.subtitle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talnero.playit.CaptionOptions;
import com.talnero.playit.PlaySlideViewCallback;
import com.talnero.playit.SubtitleStyleAnalytics;
import com.talnero.playit.SubtitleStyleSeekBarListener;
import com.ushasdit.badoink.player.R;

/**
 * This view is responsible for showing the different options for setting the Subtitle
 * style. Changes on the view are passed to the callback.
 */

public class SubtitleStyleSetView extends FrameLayout implements View.OnClickListener {
    /**
     * Shows the stroke step number, which is the same value as the stroke slider's progress when
     * both are set from the style.
     */
    private TextView strokeText;
    private SeekBar strokeBar;
    /**
     * Kept from init and used only to get the inflater there; the event handlers use getContext()
     * instead.
     */
    private Context context;
    /**
     * Compared against settings_subtext_fragment to choose between the setting_* font drawables
     * and the plain ones.
     */
    private int layoutId;
    /**
     * May be null; notifyCallback checks it before calling.
     */
    private PlaySlideViewCallback callback;

    // Caption Style.
    private CaptionOptions captionStyle;

    // Color Selection. Checkmark / radios

    private View colorWhiteCheck;
    private View colorRedCheck;
    private View colorGreenCheck;
    private View colorBlueCheck;
    private View colorPurpleCheck;
    private View colorOrangeCheck;

    // Font options.
    private View fontBoldView;
    private View fontItalicView;
    private View fontUnderlineView;


    /**
     * Size has no text label, so only stroke and spacing echo their step in a TextView.
     */
    private SeekBar sizeBar;
    private SeekBar spacingBar;
    private TextView spacingText;

    // Listens to changes on the seekbars on the view.
    private SeekBar.OnSeekBarChangeListener seekListener
            = new SubtitleStyleSeekBarListener(this);

    // Accessors used by the seek bar listener.
    public static void applyCaptionStroke(SubtitleStyleSetView view) {
        // Each apply accessor only writes the style, and dispatchStyleChanged is the separate call
        // that reports it to the callback.
        view.setCaptionStroke();
    }

    public static TextView strokeTextOf(SubtitleStyleSetView view) {
        return view.strokeText;
    }

    public static CaptionOptions captionStyleOf(SubtitleStyleSetView view) {
        return view.captionStyle;
    }

    public static void applyCaptionSize(SubtitleStyleSetView view) {
        // Used for the size bar, while applyCaptionSpacing below serves the spacing bar and
        // applyCaptionStroke serves the stroke bar.
        view.setCaptionSize();
    }

    public static void applyCaptionSpacing(SubtitleStyleSetView view) {
        view.setCaptionSpacing();
    }

    public static TextView spacingTextOf(SubtitleStyleSetView view) {
        return view.spacingText;
    }

    public static void dispatchStyleChanged(SubtitleStyleSetView view) {
        view.notifyCallback();
    }

    public SubtitleStyleSetView(Context context) {
        super(context);
    }

    public SubtitleStyleSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitleStyleSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before setCaptionStyle is given a non-null style and before any click or slider
     * event, since every handler uses the views found here. The layout must contain every id
     * looked up below; otherwise findViewById returns null and the later calls throw.
     */
    public void init(Context context, int layoutId, PlaySlideViewCallback callback) {
        this.callback = callback;
        this.layoutId = layoutId;
        this.context = context;

        LayoutInflater.from(this.context).inflate(layoutId, this);

        // Setup view references
        this.fontBoldView = this.findViewById(R.id.font_bold);
        this.fontItalicView = this.findViewById(R.id.font_italic);
        this.fontUnderlineView = this.findViewById(R.id.font_underline);

        // These check views are only shown or hidden to mark the chosen color. Clicks are taken by
        // the circle views wired further down.
        this.colorWhiteCheck = this.findViewById(R.id.color_white_checked);
        this.colorRedCheck = this.findViewById(R.id.color_red_checked);
        this.colorGreenCheck = this.findViewById(R.id.color_green_checked);
        this.colorBlueCheck = this.findViewById(R.id.color_blue_checked);
        this.colorPurpleCheck = this.findViewById(R.id.color_purple_checked);
        this.colorOrangeCheck = this.findViewById(R.id.color_orange_checked);

        // The casts require these ids to be SeekBar and TextView widgets in the inflated layout,
        // or a ClassCastException is thrown.
        this.strokeBar = (SeekBar) this.findViewById(R.id.play_slide_text_stroke_bar);
        this.sizeBar = (SeekBar) this.findViewById(R.id.play_slide_text_size_bar);
        this.spacingBar = (SeekBar) this.findViewById(R.id.play_slide_text_spacing_bar);
        this.strokeText = (TextView) this.findViewById(R.id.play_slide_text_stroke_text);
        this.spacingText = (TextView) this.findViewById(R.id.play_slide_text_spacing_text);

        // Bind click listeners to attach to the views.
        this.findViewById(R.id.color_white_circle).setOnClickListener(this);
        this.findViewById(R.id.color_red_circle).setOnClickListener(this);
        this.findViewById(R.id.color_green_circle).setOnClickListener(this);
        this.findViewById(R.id.color_blue_circle).setOnClickListener(this);
        this.findViewById(R.id.color_purple_circle).setOnClickListener(this);
        this.findViewById(R.id.color_orange_circle).setOnClickListener(this);
        this.fontBoldView.setOnClickListener(this);
        this.fontItalicView.setOnClickListener(this);
        this.fontUnderlineView.setOnClickListener(this);

        // Slider ranges must match the setter mappings. Stroke has five steps for strokeWidth 0, 3,
        // 6, 9, 12. Size has four steps for sizeStep 1 to 4. Spacing has five steps for lineSpacing
        // 1 to 5.
        this.strokeBar.setMax(4);
        this.sizeBar.setMax(3);
        this.spacingBar.setMax(4);

        // One listener instance serves all three bars, so it receives events from each of them.
        this.strokeBar.setOnSeekBarChangeListener(this.seekListener);
        this.sizeBar.setOnSeekBarChangeListener(this.seekListener);
        this.spacingBar.setOnSeekBarChangeListener(this.seekListener);
    }

    /**
     * Needs init to have run and captionStyle to be non-null. The font background set is
     * chosen by which layout was inflated.
     */
    private void refreshFromStyle() {
        if (this.isSettingLayout()) {
            this.setSettingFontBg();
        } else {
            this.setFontBg();
        }
        updateColorSelection(this.captionStyle.getColorCode());
        updateSliders();
    }


    private void updateSliders() {
        // Stroke progress is strokeWidth / 3, so 9 shows as 3. Integer division rounds a value off
        // the 3-step grid down, so 7 shows as 2.
        this.strokeBar.setProgress(this.captionStyle.getStrokeWidth() / 3);
        // The label shows the step, not the width, so a width of 12 reads as 4.
        this.strokeText.setText(String.valueOf(this.captionStyle.getStrokeWidth() / 3));
        // Size progress is sizeStep - 1, and spacing progress is lineSpacing - 1. Both are the
        // inverse of setCaptionSize and setCaptionSpacing.
        this.sizeBar.setProgress(this.captionStyle.getSizeStep() - 1);
        this.spacingBar.setProgress(this.captionStyle.getLineSpacing() - 1);
        // Spacing 5 shows as label 4, the same number as the bar's progress.
        this.spacingText.setText(String.valueOf(this.captionStyle.getLineSpacing() - 1));
    }


    private boolean isSettingLayout() {
        // Only an exact match counts; every other layout uses the plain font drawables.
        return this.layoutId == R.layout.settings_subtext_fragment;
    }

    private void notifyCallback() {
        // Passes the whole shared style, so the callback sees every field, not only the one just
        // changed.
        if (this.callback != null) {
            this.callback.onCaptionStyleChanged(this.captionStyle);
        }
    }

    /**
     * Progress p in 0..3 gives strokeWidth 3p, for example 2 gives 6. Any other progress,
     * including 4, gives 12, the top step.
     */
    private void setCaptionStroke() {
        if (this.strokeBar.getProgress() == 0) {
            this.captionStyle.setStrokeWidth(0);
        } else if (this.strokeBar.getProgress() == 1) {
            this.captionStyle.setStrokeWidth(3);
        } else if (this.strokeBar.getProgress() == 2) {
            this.captionStyle.setStrokeWidth(6);
        } else if (this.strokeBar.getProgress() == 3) {
            this.captionStyle.setStrokeWidth(9);
        } else {
            this.captionStyle.setStrokeWidth(12);
        }
    }

    /**
     * Progress 0..2 gives size 1..3, and anything else gives 4. applySize only writes values 1 to
     * 4, so any other size leaves sizeStep unchanged.
     */
    private void setCaptionSize() {
        // Example: the bar at its max of 3 reaches the else branch and gives size 4.
        if (this.sizeBar.getProgress() == 0) {
            this.applySize(1);
        } else if (this.sizeBar.getProgress() == 1) {
            this.applySize(2);
        } else if (this.sizeBar.getProgress() == 2) {
            this.applySize(3);
        } else {
            this.applySize(4);
        }
    }

    /**
     * Progress p in 0..3 gives lineSpacing p + 1. Any other progress, including 4, gives 5.
     */
    private void setCaptionSpacing() {
        // Example: progress 4, the spacing bar's max, reaches the else branch and writes 5, which
        // updateSliders later shows back as 4.
        if (this.spacingBar.getProgress() == 0) {
            this.captionStyle.setLineSpacing(1);
        } else if (this.spacingBar.getProgress() == 1) {
            this.captionStyle.setLineSpacing(2);
        } else if (this.spacingBar.getProgress() == 2) {
            this.captionStyle.setLineSpacing(3);
        } else if (this.spacingBar.getProgress() == 3) {
            this.captionStyle.setLineSpacing(4);
        } else {
            this.captionStyle.setLineSpacing(5);
        }
    }

    /**
     * All checks are hidden first so that at most one is visible. Codes 5 to 10 are the same codes
     * onClick writes with setColorCode. Any other code leaves no check shown.
     */
    private void updateColorSelection(int colorCode) {
        this.hideColorChecks();
        switch (colorCode) {
            case 5:
                this.colorWhiteCheck.setVisibility(VISIBLE);
                break;
            case 6:
                this.colorRedCheck.setVisibility(VISIBLE);
                break;
            case 7:
                this.colorGreenCheck.setVisibility(VISIBLE);
                break;
            case 8:
                this.colorBlueCheck.setVisibility(VISIBLE);
                break;
            case 9:
                this.colorPurpleCheck.setVisibility(VISIBLE);
                break;
            case 10:
                this.colorOrangeCheck.setVisibility(VISIBLE);
                break;
            default:
                // all other color codes not handled.
                break;
        }
    }

    /**
     * Only values 1 to 4 get through the switch. setCaptionSize never produces any other value, so
     * its calls never reach the default branch.
     */
    private void applySize(int size) {
        switch (size) {
            case 1:
                this.captionStyle.setSizeStep(1);
                break;
            case 2:
                this.captionStyle.setSizeStep(2);
                break;
            case 3:
                this.captionStyle.setSizeStep(3);
                break;
            case 4:
                this.captionStyle.setSizeStep(4);
                break;
            default:
                // all other sizes are not handled.
                break;
        }
    }

    /* Implements the View.OnClickListener */
    @Override
    public void onClick(View view) {
        // Each case changes one field and redraws only its own control. An id not listed matches
        // no case but still reaches notifyCallback below.
        switch (view.getId()) {
            case R.id.font_bold:
                // The toggle flips the stored value, so the background is redrawn from the new
                // state.
                captionStyle.toggleBold();
                if (this.isSettingLayout()) {
                    this.setSettingFontBg();
                } else {
                    this.setFontBg();
                }
                // Logged after the toggle, so the value sent is the new state as the string true
                // or false.
                SubtitleStyleAnalytics.reportSubtitleSetting(
                        this.getContext(),
                        "UF_SubsetIsTextBold",
                        Boolean.toString(this.captionStyle.getBold())
                );
                break;
            case R.id.font_italic:
                // Same toggle, redraw and log sequence as the bold case, applied to the italic
                // flag.
                this.captionStyle.toggleItalic();
                if (this.isSettingLayout()) {
                    this.setSettingFontBg();
                } else {
                    this.setFontBg();
                }
                SubtitleStyleAnalytics.reportSubtitleSetting(
                        this.getContext(),
                        "UF_SubsetIsTextItalic",
                        Boolean.toString(this.captionStyle.getItalic())
                );
                break;
            case R.id.font_underline:
                // Same sequence again for the underline flag.
                this.captionStyle.toggleUnderline();
                if (this.isSettingLayout()) {
                    this.setSettingFontBg();
                } else {
                    this.setFontBg();
                }
                SubtitleStyleAnalytics.reportSubtitleSetting(
                        this.getContext(),
                        "UF_SubsetIsTextUnderline",
                        Boolean.toString(this.captionStyle.getUnderline())
                );
                break;
            case R.id.color_white_circle:
                // Sets the code that updateColorSelection maps to the white check. Hiding all
                // checks first keeps a single check visible.
                this.captionStyle.setColorCode(5);
                this.hideColorChecks();
                this.colorWhiteCheck.setVisibility(VISIBLE);
                // colorValue converts the stored code for the log, and reading it back from the
                // style logs the value just set.
                SubtitleStyleAnalytics.reportSubtitleSetting(
                        this.getContext(),
                        "UF_SubsetTextColor",
                        SubtitleStyleAnalytics.colorValue(this.captionStyle.getColorCode())
                );
                break;
            case R.id.color_red_circle:
                // Same steps as the white case with code 6. Each circle's code must stay equal to
                // the matching case in updateColorSelection, or reopening the view would mark a
                // different circle.
                this.captionStyle.setColorCode(6);
                this.hideColorChecks();
                this.colorRedCheck.setVisibility(VISIBLE);
                SubtitleStyleAnalytics.reportSubtitleSetting(
                        this.getContext(),
                        "UF_SubsetTextColor",
                        SubtitleStyleAnalytics.colorValue(this.captionStyle.getColorCode())
                );
                break;
            case R.id.color_green_circle:
                this.captionStyle.setColorCode(7);
                this.hideColorChecks();
                this.colorGreenCheck.setVisibility(VISIBLE);
                SubtitleStyleAnalytics.reportSubtitleSetting(
                        this.getContext(),
                        "UF_SubsetTextColor",
                        SubtitleStyleAnalytics.colorValue(this.captionStyle.getColorCode())
                );
                break;
            case R.id.color_blue_circle:
                this.captionStyle.setColorCode(8);
                this.hideColorChecks();
                this.colorBlueCheck.setVisibility(VISIBLE);
                SubtitleStyleAnalytics.reportSubtitleSetting(
                        this.getContext(),
                        "UF_SubsetTextColor",
                        SubtitleStyleAnalytics.colorValue(this.captionStyle.getColorCode())
                );
                break;
            case R.id.color_purple_circle:
                this.captionStyle.setColorCode(9);
                this.hideColorChecks();
                this.colorPurpleCheck.setVisibility(VISIBLE);
                SubtitleStyleAnalytics.reportSubtitleSetting(
                        this.getContext(),
                        "UF_SubsetTextColor",
                        SubtitleStyleAnalytics.colorValue(this.captionStyle.getColorCode())
                );
                break;
            case R.id.color_orange_circle:
                // Orange uses code 10, the last of the six codes from 5 to 10.
                this.captionStyle.setColorCode(10);
                this.hideColorChecks();
                this.colorOrangeCheck.setVisibility(VISIBLE);
                SubtitleStyleAnalytics.reportSubtitleSetting(
                        this.getContext(),
                        "UF_SubsetTextColor",
                        SubtitleStyleAnalytics.colorValue(this.captionStyle.getColorCode())
                );
                break;
        }
        // Runs for every click, after the style and the views have been updated.
        this.notifyCallback();
    }

    /**
     * Drawables for the plain layout. Each toggle shows its pressed image when its style flag is
     * true and its normal image otherwise, and all three are redrawn even when only one flag
     * changed.
     */
    private void setFontBg() {
        if (this.captionStyle.getBold()) {
            this.fontBoldView.setBackgroundResource(R.drawable.font_bold_pressed);
        } else {
            this.fontBoldView.setBackgroundResource(R.drawable.font_bold_normal);
        }

        if (this.captionStyle.getItalic()) {
            this.fontItalicView.setBackgroundResource(R.drawable.font_italic_pressed);
        } else {
            this.fontItalicView.setBackgroundResource(R.drawable.font_italic_normal);
        }

        if (this.captionStyle.getUnderline()) {
            this.fontUnderlineView.setBackgroundResource(R.drawable.font_underline_pressed);
        } else {
            this.fontUnderlineView.setBackgroundResource(R.drawable.font_underline_normal);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden checks take no layout space.
     */
    private void hideColorChecks() {
        this.colorWhiteCheck.setVisibility(GONE);
        this.colorRedCheck.setVisibility(GONE);
        this.colorGreenCheck.setVisibility(GONE);
        this.colorBlueCheck.setVisibility(GONE);
        this.colorPurpleCheck.setVisibility(GONE);
        this.colorOrangeCheck.setVisibility(GONE);
    }

    /**
     * Same true/false rule as setFontBg, but with the setting_* drawables used by
     * settings_subtext_fragment.
     */
    private void setSettingFontBg() {
        if (this.captionStyle.getBold()) {
            this.fontBoldView.setBackgroundResource(R.drawable.setting_font_bold_pressed);
        } else {
            this.fontBoldView.setBackgroundResource(R.drawable.setting_font_bold_normal);
        }

        if (this.captionStyle.getItalic()) {
            this.fontItalicView.setBackgroundResource(R.drawable.setting_font_italic_pressed);
        } else {
            this.fontItalicView.setBackgroundResource(R.drawable.setting_font_italic_normal);
        }

        if (this.captionStyle.getUnderline()) {
            this.fontUnderlineView
                    .setBackgroundResource(R.drawable.setting_font_underline_pressed);
        } else {
            this.fontUnderlineView
                    .setBackgroundResource(R.drawable.setting_font_underline_normal);
        }
    }


    /**
     * Returns the same instance that the controls edit.
     */
    public CaptionOptions getCaptionStyle() {
        return this.captionStyle;
    }

    public void setCaptionStyle(CaptionOptions style) {
        // Stores the reference, so later edits change the caller's object. A null style skips the
        // refresh and leaves the views as they were.
        this.captionStyle = style;
        if (this.captionStyle != null) this.refreshFromStyle();
    }
}
