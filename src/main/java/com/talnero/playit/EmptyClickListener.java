package com.talnero.playit;

import android.view.View;

/**
 * Holds a reference to the dialog, but onClick never uses it.
 */
class EmptyClickListener implements View.OnClickListener {

    final ShareDialogFragment dialog;

    EmptyClickListener(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    // Swallows clicks on the content area.
    public void onClick(View v) {
        // noop
    }
}
