/*
 * Confirmation dialog for clearing history. OK shows the fragment's progress bar and starts a
 * ClearHistoryTask, whose callback hides the bar again. Cancel dismisses the dialog and reports
 * "cancel".
 */
package com.talnero.playit;

import android.view.View;

public class SettingsClearHistoryDialog extends BaseConfirmDialog {

    final SettingsFragment fragment;

    SettingsClearHistoryDialog(SettingsFragment settingsFragment){
        fragment= settingsFragment;
    }

    @Override
    public void onOkClick() {
        fragment.progressBar.setVisibility(View.VISIBLE);
        TaskRunner.run(new ClearHistoryTask(this));
    }

    @Override
    public void onCancelClick() {
        fragment.dialog.dismiss();
        SubtitleStyleAnalytics.reportToggle(getActivity(),
                "UF_SetClearHistory", "cancel");
    }
}
