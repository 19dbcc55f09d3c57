/*
 * Click listener for a BaseConfirmDialog's main view that dismisses the dialog unless
 * interceptsDismiss returns true.
 */
package com.talnero.playit;

import android.view.View;

class OutsideClickListener implements View.OnClickListener {
    final BaseConfirmDialog dialog;

    OutsideClickListener(BaseConfirmDialog baseConfirmDialog) {
        this.dialog = baseConfirmDialog;
    }

    @Override
    public void onClick(View v) {
        if (!this.dialog.interceptsDismiss()) {
            this.dialog.dismiss();
        }
    }
}
