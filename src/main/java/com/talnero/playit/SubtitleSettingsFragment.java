/*
 * Subtitle settings screen: it inflates its layout, binds the rows to one
 * SubtitleSettingsClickListener and the display switch to a SubtitleDisplayCheckListener, and
 * reloads the switch from ConfigUtils on each resume. The text and layout dialogs are kept in
 * separate fields. Their Cancel handlers dismiss those fields, and the fields guard against
 * opening a duplicate while one is visible.
 */
package com.talnero.playit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.talnero.playit.widget.SwitchButton;
import com.ushasdit.badoink.player.R;

public class SubtitleSettingsFragment extends BaseFragment {

    private View.OnClickListener clickListener = new SubtitleSettingsClickListener(this);
    private CompoundButton.OnCheckedChangeListener checkedListener = new SubtitleDisplayCheckListener(this);
    SwitchButton subsetSwitch;

    /**
     * Declared with the base dialog types but filled with SubtitleTextDialog and
     * SubtitleLayoutPickerDialog, which dismiss themselves through these fields.
     */
    SubtitleStyleDialog textDialog;
    SubtitleLayoutDialog layoutDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.subset_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);
    }

    private void updateSwitch() {
        subsetSwitch.setCheckedImmediately(ConfigUtils.getSubsetDisplay());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the switch matches the stored setting when the fragment returns.
        updateSwitch();
    }

    final void showTextDialog(){
        // A null or hidden dialog lets a fresh one be created; while one is visible, the tap is
        // ignored.
        if (null == textDialog || !textDialog.isVisible()) {
            Bundle b = new Bundle();
            String title = getString(R.string.subtitle_text_title);
            b.putString("title", title);
            textDialog = new SubtitleTextDialog(this);
            // Only a title argument is passed; the dialog body is the style editor that
            // SubtitleStyleDialog adds in onViewCreated.
            textDialog.setButtonMode(ButtonMode.TWOBUTTON);
            textDialog.setArguments(b);
            textDialog.show(getFragmentManager(), "SubtitleText");
        }
    }

    final void showLayoutDialog(){
        if (null == layoutDialog || !layoutDialog.isVisible()) {
            Bundle b = new Bundle();
            String title = getString(R.string.subtitle_layout_title);
            b.putString("title", title);
            layoutDialog = new SubtitleLayoutPickerDialog(this);
            layoutDialog.setButtonMode(ButtonMode.TWOBUTTON);
            layoutDialog.setArguments(b);
            layoutDialog.show(getFragmentManager(), "SubtitleLayout");
        }
    }

    private void bindViews(View view) {
        View.OnClickListener l;
        l = clickListener;
        view.findViewById(R.id.subset_default_language_layout).setOnClickListener(l);
        view.findViewById(R.id.subset_file_folder_layout).setOnClickListener(l);
        view.findViewById(R.id.subset_text_layout).setOnClickListener(l);
        view.findViewById(R.id.subset_layout).setOnClickListener(l);
        view.findViewById(R.id.subset_display_layout).setOnClickListener(l);

        subsetSwitch = (SwitchButton) view.findViewById(R.id.subset_display_slipbtn);
        subsetSwitch.setOnCheckedChangeListener(checkedListener);
    }
}
