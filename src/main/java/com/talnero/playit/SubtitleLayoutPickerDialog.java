/*
 * Subtitle layout dialog tied to its fragment. OK does the parent's save and report, while Cancel
 * only dismisses the fragment's layoutDialog and sends no report.
 */
package com.talnero.playit;

public class SubtitleLayoutPickerDialog extends SubtitleLayoutDialog{

    final SubtitleSettingsFragment fragment;

    SubtitleLayoutPickerDialog(SubtitleSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {

        super.onOkClick();
    }

    @Override
    public void onCancelClick() {
        fragment.layoutDialog.dismiss();
    }
}
