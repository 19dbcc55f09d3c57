/*
 * Confirmation dialog for restoring default settings. OK runs a ResetRunnable through TaskRunner
 * and reports "ok", and Cancel dismisses the fragment's current dialog and reports "cancel".
 */
package com.talnero.playit;

public class ResetDialog extends BaseConfirmDialog {

    final SettingsFragment fragment;

    ResetDialog(SettingsFragment fragment){
        this.fragment= fragment;
    }

    @Override
    public void onOkClick() {
        TaskRunner.run(new ResetRunnable(this));
        SubtitleStyleAnalytics.reportToggle(getActivity(),
                "UF_SetReset", "ok");
    }

    @Override
    public void onCancelClick() {
        fragment.dialog.dismiss();
        SubtitleStyleAnalytics.reportToggle(getActivity(),
                "UF_SetReset", "cancel");
    }
}
