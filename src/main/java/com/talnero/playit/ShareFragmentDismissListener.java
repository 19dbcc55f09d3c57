/*
 * Click handler for the dialog's mask: it dismisses the dialog, then calls its onDismissed hook.
 */
package com.talnero.playit;

import android.view.View;

class ShareFragmentDismissListener implements View.OnClickListener {

    final ShareDialogFragment dialog;

    ShareFragmentDismissListener(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        dialog.onDismissed();
    }

}
