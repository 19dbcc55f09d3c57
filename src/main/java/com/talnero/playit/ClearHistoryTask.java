package com.talnero.playit;

import android.view.View;

class ClearHistoryTask extends BackgroundTask {

    final ClearHistoryDialog2 dialog;

    ClearHistoryTask(ClearHistoryDialog2 dialog){
        this.dialog = dialog;
    }

    /**
     * The "ok" report is sent only after clearHistory returns.
     */
    @Override
    public void execute() {
        VideoDetailManager.getInstance().clearHistory();
        SubtitleStyleAnalytics.reportToggle(dialog.getActivity(),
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
