/*
 * Click listener base that passes a click to onDebouncedClick only when ClickGuard does not flag
 * it as a rapid repeat on that view.
 */
package com.talnero.playit;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (!ClickGuard.isRapidClick(view)) {
            onDebouncedClick(view);
        }
    }

    public abstract void onDebouncedClick(View v);

}
