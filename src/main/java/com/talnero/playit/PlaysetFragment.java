/*
 * Twelve player settings live in three index-aligned arrays (row, button and preference key) plus
 * read(), whose cases follow the same order, so index i in each refers to one setting.
 * onViewCreated wires the rows and caches the buttons. onResume loads each button from
 * FeatureFlags with its listener detached. A row tap or a direct toggle flows into
 * onCheckedChanged, which writes the key at that index. A new setting must go at the same position
 * in all three arrays and in read().
 */
package com.talnero.playit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.talnero.playit.widget.SwitchButton;
import com.ushasdit.badoink.player.R;

/**
 * Player settings: each switch and gesture check box is one FeatureFlags setting that the player
 * reads. A row tap flips its button; a change is saved at once; the buttons are read again on
 * every resume.
 */
public class PlaysetFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * A row added only here makes onViewCreated index past BUTTONS and throw.
     */
    private static final int[] ROWS = {R.id.playset_screen_autorotate_layout, R.id.playset_resume_play_layout,
            R.id.playset_autoplay_next_layout, R.id.playset_play_background_layout, R.id.gesture_search_layout,
            R.id.gesture_doubletap_layout, R.id.gesture_bright_layout, R.id.gesture_volume_layout,
            R.id.gesture_forward_backward_layout, R.id.gesture_zoom_layout, R.id.playset_keep_history_list_layout,
            R.id.playset_ignore_errormsg_layout};
    private static final int[] BUTTONS = {R.id.playset_screen_autorotate_slipbtn, R.id.playset_resume_play_slipbtn,
            R.id.playset_autoplay_next_slipbtn, R.id.playset_play_background_slipbtn, R.id.gesture_search_cbox,
            R.id.gesture_doubletap_cbox, R.id.gesture_bright_cbox, R.id.gesture_volume_cbox,
            R.id.gesture_forward_backward_cbox, R.id.gesture_zoom_cbox, R.id.playset_keep_list_slipbtn,
            R.id.playset_ignore_errormsg_slipbtn};
    private static final String[] KEYS = {"playset_screen_autorotate", "playset_resume_play", "playset_autoplay_next",
            "playset_play_background", "playset_search_for_position", "playset_double_tap", "playset_brightness",
            "playset_volume", "playset_forward_backward", "playset_zoom", "playset_keep_history_list",
            "playset_ignore_error_msg"};

    private final CompoundButton[] buttons = new CompoundButton[BUTTONS.length];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.playset_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int i = 0; i < ROWS.length; i++) {
            view.findViewById(ROWS[i]).setOnClickListener(this);
            buttons[i] = (CompoundButton) view.findViewById(BUTTONS[i]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (int i = 0; i < buttons.length; i++) {
            // Detaching the listener keeps the loaded value from firing onCheckedChanged and being
            // written straight back.
            buttons[i].setOnCheckedChangeListener(null);
            if (buttons[i] instanceof SwitchButton) {
                ((SwitchButton) buttons[i]).setCheckedImmediately(read(i));
            } else {
                buttons[i].setChecked(read(i));
            }
            buttons[i].setOnCheckedChangeListener(this);
        }
    }

    /**
     * Matched by index, not key: cases 0 to 10 follow the array order and default covers index 11
     * as well as any other index.
     */
    private static boolean read(int i) {
        switch (i) {
            case 0: return FeatureFlags.isAutoRotateEnabled();
            case 1: return FeatureFlags.isResumePositionEnabled();
            case 2: return FeatureFlags.isAutoPlayNextEnabled();
            case 3: return FeatureFlags.isFloatingPlayEnabled();
            case 4: return FeatureFlags.isSeekEnabled();
            case 5: return FeatureFlags.isDoubleTapEnabled();
            case 6: return FeatureFlags.isBrightnessGestureEnabled();
            case 7: return FeatureFlags.isVolumeGestureEnabled();
            case 8: return FeatureFlags.isProgressGestureEnabled();
            case 9: return FeatureFlags.isZoomGestureEnabled();
            case 10: return FeatureFlags.isHistoryTimeEnabled();
            default: return FeatureFlags.isIgnoreErrorMsgEnabled();
        }
    }

    @Override
    public void onClick(View row) {
        for (int i = 0; i < ROWS.length; i++) {
            if (ROWS[i] == row.getId()) {
                // The listener attached in onResume fires on this toggle and saves the flag, so a
                // row tap saves just as a direct tap on the button does.
                buttons[i].setChecked(!buttons[i].isChecked());
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        for (int i = 0; i < BUTTONS.length; i++) {
            // The button's view id picks the index; for example the zoom check box is index 9 and
            // writes "playset_zoom".
            if (BUTTONS[i] == button.getId()) {
                FeatureFlags.setPlayerFlag(KEYS[i], isChecked);
            }
        }
    }
}
