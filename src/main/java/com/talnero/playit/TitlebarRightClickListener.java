/*
 * Forwards a title-bar right-button click to the owning activity's onRightButtonClick, whichever
 * view was clicked.
 */
package com.talnero.playit;

import android.view.View;

class TitlebarRightClickListener implements View.OnClickListener {
    final TitlebarActivity activity;

    public void onClick(View v) {
        this.activity.onRightButtonClick();
    }

    TitlebarRightClickListener(TitlebarActivity activity) {
        super();
        this.activity = activity;
    }
}
