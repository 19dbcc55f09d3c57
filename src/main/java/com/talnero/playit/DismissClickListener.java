/*
 * Closes the ShareDialog on click; ShareDialog attaches it to its root view.
 */
package com.talnero.playit;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ShareDialog dialog;

    DismissClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
