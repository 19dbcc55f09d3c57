package com.talnero.playit;

import android.content.Context;
import android.view.View;

class ClearHistoryTask extends BackgroundTask {

    final SettingsClearHistoryDialog dialog;
    // Taken while the dialog is still attached: by the time execute runs, it is gone.
    final Context context;

    ClearHistoryTask(SettingsClearHistoryDialog dialog){
        this.dialog = dialog;
        this.context = dialog.getActivity();
    }

    /**
     * The "ok" report is sent only after clearHistory returns.
     */
    @Override
    public void execute() {
        VideoDetailManager.getInstance().clearHistory();
        SubtitleStyleAnalytics.reportToggle(context,
                "UF_SetClearHistory", "ok");
    }

    /**
     * Hides the progress bar without looking at the exception.
     */
    @Override
    public void callback(Exception exception) {
        dialog.fragment.progressBar.setVisibility(View.GONE);
    }
}
