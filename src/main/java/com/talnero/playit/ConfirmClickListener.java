/*
 * OK-button click handler for a BaseConfirmDialog: dismisses the dialog first, then calls its
 * onOkClick hook.
 */
package com.talnero.playit;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final BaseConfirmDialog dialog;

    ConfirmClickListener(BaseConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.dialog.onOkClick();
    }
}
