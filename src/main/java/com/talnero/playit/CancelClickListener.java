/*
 * Cancel-button click handler for a BaseConfirmDialog: dismisses the dialog first, then calls its
 * onCancelClick hook.
 */
package com.talnero.playit;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final BaseConfirmDialog dialog;

    CancelClickListener(BaseConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.dialog.onCancelClick();
    }
}
