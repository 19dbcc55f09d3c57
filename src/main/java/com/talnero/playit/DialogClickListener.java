package com.talnero.playit;

import android.view.View;

import com.talnero.playit.edit.popupview.base.BaseDialogPopupView;

/**
 * The OK and cancel buttons of a dialog popup share this listener; it hands each press to the
 * popup's own handler.
 */
public class DialogClickListener implements View.OnClickListener {
    final BaseDialogPopupView popupView;

    public DialogClickListener(BaseDialogPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onClick(View v) {
        if (v == popupView.okView) {
            popupView.onOkClick();
        } else if (v == popupView.cancelView) {
            popupView.onCancelClick();
        }
    }
}
