/*
 * Subtitle style dialog tied to its fragment. OK saves the edited style through saveStyle and
 * reports "ok", and Cancel dismisses the fragment's textDialog and reports "cancel".
 */
package com.talnero.playit;

public class SubtitleTextDialog extends SubtitleStyleDialog {

    final SubtitleSettingsFragment fragment;

    SubtitleTextDialog(SubtitleSettingsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        saveStyle();

        SubtitleStyleAnalytics.reportSubtitleStyleConfirm(getActivity(), "ok");
    }

    @Override
    public void onCancelClick() {
        fragment.textDialog.dismiss();
        SubtitleStyleAnalytics.reportSubtitleStyleConfirm(getActivity(), "cancel");
    }
}
