package com.talnero.playit;

import com.talnero.playit.content.activity.HistoryActivity;

/**
 * Asks before History clears all play history; OK clears it.
 */
public class ClearHistoryDialog extends BaseConfirmDialog {
    final HistoryActivity activity;

    public ClearHistoryDialog(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        HistoryActivity.doClearHistory(activity);
    }

    @Override
    public void onCancelClick() {
    }
}
