/*
 * Binds one CaptionOptions object to an alignment radio group and a five-step location slider,
 * writes each user change back into that object and passes it to a PlaySlideViewCallback. init
 * must run first to inflate the layout and wire the listeners; setCaptionStyle then fills the
 * views from the style. Radio changes are handled here directly, while slider events go through
 * SubtitleLayoutSeekBarListener, which reaches this view's private state only through the static
 * accessors. The style object is held by reference, so edits made here change the caller's
 * instance too.
 */
package com.talnero.playit.settings.subtitle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talnero.playit.CaptionOptions;
import com.talnero.playit.PlaySlideViewCallback;
import com.talnero.playit.SubtitleLayoutSeekBarListener;
import com.talnero.playit.SubtitleStyleAnalytics;
import com.ushasdit.badoink.player.R;

/**
 * Handles the behaviours of the subtitle layout views (alignment and location).
 *
 */

public class SubtitleLayoutSetView extends FrameLayout implements RadioGroup.OnCheckedChangeListener {

    private TextView locationText;
    private SeekBar locationBar;
    private RadioGroup alignGroup;
    private RadioButton alignLeftButton;
    private RadioButton alignCenterButton;
    private RadioButton alignRightButton;

    /**
     * Optional; notifyChanged skips the report when it is null.
     */
    private PlaySlideViewCallback callback;
    /**
     * Must be non-null before any radio or slider event, since both handlers dereference it.
     */
    private CaptionOptions captionStyle;

    /**
     * Created during construction with a reference to this view, and attached to the location bar
     * in init.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SubtitleLayoutSeekBarListener(this);

    // Accessors used by the seek bar listener.
    public static void applyCaptionLocation(SubtitleLayoutSetView view) {
        // These accessors expose private state and methods without widening their visibility.
        // setCaptionLocation only updates the style, and dispatchStyleChanged is the separate step
        // that reports it.
        view.setCaptionLocation();
    }

    public static TextView locationTextOf(SubtitleLayoutSetView view) {
        return view.locationText;
    }

    public static CaptionOptions captionStyleOf(SubtitleLayoutSetView view) {
        return view.captionStyle;
    }

    public static void dispatchStyleChanged(SubtitleLayoutSetView view) {
        view.notifyChanged();
    }

    public SubtitleLayoutSetView(Context context) {
        super(context);
    }

    public SubtitleLayoutSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitleLayoutSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layoutId into this view and looks up its controls by id, so the layout must contain
     * align_rg, the three align buttons and the location bar and text.
     */
    public void init(Context context, int layoutId, PlaySlideViewCallback callback) {
        this.callback = callback;
        LayoutInflater.from(context).inflate(layoutId, this);

        // Buttons
        this.alignGroup = (RadioGroup) this.findViewById(R.id.align_rg);
        this.alignLeftButton = (RadioButton) this.findViewById(R.id.align_left);
        this.alignCenterButton = (RadioButton) this.findViewById(R.id.align_center);
        this.alignRightButton = (RadioButton) this.findViewById(R.id.align_right);

        this.locationBar = (SeekBar) this.findViewById(R.id.play_slide_text_location_bar);
        this.locationText = (TextView) this.findViewById(R.id.play_slide_text_location_text);

        // Wired before any style is set. A later checkAlignment call from setCaptionStyle that
        // changes the checked button therefore runs onCheckedChanged, which reports to the
        // callback even though the alignment value already matches.
        this.alignGroup.setOnCheckedChangeListener(this);

        // Five positions, 0 to 4, matching the five location values 1 to 5 that setCaptionLocation
        // writes.
        this.locationBar.setMax(4);
        this.locationBar.setOnSeekBarChangeListener(seekListener);
    }


    private void syncFromStyle() {
        checkAlignment(this.captionStyle.getAlignment());
        this.updateLocationViews();
    }

    private void updateLocationViews() {
        // Inverse of setCaptionLocation: location 1..5 shows as progress and label 0..4. For
        // example, location 3 shows as 2.
        this.locationBar.setProgress(this.captionStyle.getLocation() - 1);
        this.locationText.setText(String.valueOf(this.captionStyle.getLocation() - 1));
    }

    /**
     * Hands the whole shared style object to the callback, not just the field that changed.
     */
    private void notifyChanged() {
        if (this.callback != null) {
            this.callback.onCaptionStyleChanged(this.captionStyle);
        }
    }

    private void setCaptionLocation() {
        // Maps progress p in 0..3 to location p + 1. Any other progress, including 4, gives 5. Only
        // the style is updated here; the callback is notified separately through
        // dispatchStyleChanged.
        if (this.locationBar.getProgress() == 0) {
            this.captionStyle.setLocation(1);
        } else if (this.locationBar.getProgress() == 1) {
            this.captionStyle.setLocation(2);
        } else if (this.locationBar.getProgress() == 2) {
            this.captionStyle.setLocation(3);
        } else if (this.locationBar.getProgress() == 3) {
            this.captionStyle.setLocation(4);
        } else {
            this.captionStyle.setLocation(5);
        }
    }


    private void checkAlignment(int alignment) {
        // Only 11, 12 and 13 have buttons, and any other value leaves the group's current check as
        // it is.
        switch (alignment) {
            case 11:
                this.alignLeftButton.setChecked(true);
                break;
            case 12:
                this.alignCenterButton.setChecked(true);
                break;
            case 13:
                this.alignRightButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup parentGroup, int checkedId) {
        int alignment;
        // Maps the checked id back to the values checkAlignment reads. align_left gives 11 and
        // align_right gives 13, while any other id, including align_center or -1 when the group is
        // cleared, gives 12.
        switch (checkedId) {
            case R.id.align_left:
                alignment = 11;
                break;
            case R.id.align_right:
                alignment = 13;
                break;
            default:
                alignment = 12;
                break;
        }
        // Analytics fire only on an actual change, while the callback below is notified on every
        // call.
        if (this.captionStyle.getAlignment() != alignment) {
            this.captionStyle.setAlignment(alignment);
            SubtitleStyleAnalytics.reportSubtitleLayoutDialog(this.getContext(),
                    this.captionStyle.getAlignment());
        }
        this.notifyChanged();
    }

    /* Properties */

    public CaptionOptions getCaptionStyle() {
        return this.captionStyle;
    }

    public void setCaptionStyle(CaptionOptions style) {
        this.captionStyle = style;
        // A null style skips the sync, so the views keep showing their previous values. A non-null
        // style needs init to have run first, because the sync touches the inflated views.
        if (this.captionStyle != null) this.syncFromStyle();
    }
}
