/*
 * Forwards a title-bar left-button click to the owning activity's onLeftButtonClick, whichever
 * view was clicked.
 */
package com.talnero.playit;

import android.view.View;

class TitlebarLeftClickListener implements View.OnClickListener {
    final TitlebarActivity activity;

    public void onClick(View v) {
        this.activity.onLeftButtonClick();
    }

    TitlebarLeftClickListener(TitlebarActivity activity) {
        super();
        this.activity = activity;
    }
}
