/*
 * Settings screen fragment: it inflates its layout and binds three switches and six clickable rows
 * to one SettingsClickListener and one SettingsCheckedListener. On each resume it refreshes the
 * switch states from FeatureFlags. The listeners and dialogs reach back into its package-visible
 * fields. A single dialog field is shared by the three confirmation dialogs, so a new one is not
 * opened while the last one shown is still visible.
 */
package com.talnero.playit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import com.talnero.playit.widget.SwitchButton;
import com.ushasdit.badoink.player.R;

public class SettingsFragment extends BaseFragment {

    /**
     * Built when the fragment is constructed; the view fields these listeners read are set later
     * by bindViews.
     */
    private View.OnClickListener clickListener = new SettingsClickListener(this);
    private CompoundButton.OnCheckedChangeListener checkedListener = new SettingsCheckedListener(this);
    SwitchButton autoRescanSwitch;
    SwitchButton cacheThumbSwitch;
    SwitchButton deleteSubSwitch;
    /**
     * Made visible by SettingsClearHistoryDialog when clearing starts and hidden by
     * ClearHistoryTask's callback.
     */
    ProgressBar progressBar;

    /**
     * Holds whichever confirmation dialog was shown last; the dialogs' Cancel handlers call
     * dismiss on it.
     */
    BaseConfirmDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.regset_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so FeatureFlags changes made while the fragment was paused show up
        // when it returns.
        updateSwitches();
    }

    private void updateSwitches() {
        autoRescanSwitch.setCheckedImmediately(FeatureFlags.getAutoRescan());
        cacheThumbSwitch.setCheckedImmediately(FeatureFlags.getCacheThumb());
        deleteSubSwitch.setCheckedImmediately(FeatureFlags.getDeleteSub());
    }

    final void showClearHistoryDialog(){
        // Skips opening while the last dialog is still visible, so repeated taps do not stack
        // dialogs; a null or hidden dialog lets a new one be built.
        if (null == dialog || !dialog.isVisible()) {
            Bundle b = new Bundle();
            String title = getResources().getString(R.string.settings_clear_history_title);
            b.putString("title", title);
            String content = getResources().getString(R.string.settings_clearhis_dialog_content);
            b.putString("content", content);
            dialog = new SettingsClearHistoryDialog(this);
            dialog.setButtonMode(ButtonMode.TWOBUTTON);
            // Title and content reach the dialog as "title" and "content" Bundle arguments rather
            // than constructor values.
            dialog.setArguments(b);
            dialog.show(getFragmentManager(), "clear_history");
        }
    }

    final void showClearThumbCacheDialog(){
        // Same guard and argument layout as showClearHistoryDialog, with its own strings and tag.
        if (null == dialog || !dialog.isVisible()) {
            Bundle b = new Bundle();
            String title = getResources().getString(R.string.settings_clear_thum_cache_title);
            b.putString("title", title);
            String content = getResources().getString(R.string.settings_clearthumb_dialog_content);
            b.putString("content", content);
            dialog = new ClearThumbCacheDialog(this);
            dialog.setButtonMode(ButtonMode.TWOBUTTON);
            dialog.setArguments(b);
            dialog.show(getFragmentManager(), "clear_thumb_cache");
        }
    }

    final void showResetDialog(){
        if (null == dialog || !dialog.isVisible()) {
            Bundle b = new Bundle();
            String title = getResources().getString(R.string.settings_reset_title);
            b.putString("title", title);
            String content = getResources().getString(R.string.settings_reset_dialog_content);
            b.putString("content", content);
            dialog = new ResetDialog(this);
            dialog.setButtonMode(ButtonMode.TWOBUTTON);
            dialog.setArguments(b);
            dialog.show(getFragmentManager(), "reset_default");
        }
    }

    /**
     * Called from onViewCreated; onResume's updateSwitches reads the switch fields set here.
     */
    private void bindViews(View view) {
        autoRescanSwitch = (SwitchButton) view.findViewById(R.id.set_auto_rescan_slipbtn);
        cacheThumbSwitch = (SwitchButton) view.findViewById(R.id.set_cache_thumnail_slipbtn);
        deleteSubSwitch = (SwitchButton) view.findViewById(R.id.set_delete_sub_slipbtn);

        progressBar = (ProgressBar)view.findViewById(R.id.progress);

        View.OnClickListener l;
        l = clickListener;
        view.findViewById(R.id.set_auto_rescan_layout).setOnClickListener(l);
        view.findViewById(R.id.set_cache_thumnail_layout).setOnClickListener(l);
        view.findViewById(R.id.set_delete_subtitle_layout).setOnClickListener(l);
        view.findViewById(R.id.set_clear_history_layout).setOnClickListener(l);
        view.findViewById(R.id.set_clear_thum_layout).setOnClickListener(l);
        view.findViewById(R.id.set_reset_layout).setOnClickListener(l);

        CompoundButton.OnCheckedChangeListener cl;
        cl = checkedListener;
        autoRescanSwitch.setOnCheckedChangeListener(cl);
        cacheThumbSwitch.setOnCheckedChangeListener(cl);
        deleteSubSwitch.setOnCheckedChangeListener(cl);
    }
}
