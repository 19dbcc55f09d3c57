/*
 * Relays a chosen share method to its dialog, dismissing it first and then calling onMethodChosen.
 */
package com.talnero.playit;

class ShareDialogListener implements ShareCallback {

    final ShareDialogFragment dialog;

    ShareDialogListener(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onMethodSelected(String methodId) {
        dialog.dismiss();
        dialog.onMethodChosen(methodId);
    }
}
