/*
 * Receives the view that a click handler passes on to its owner.
 */
package com.talnero.playit;

import android.view.View;

public interface ViewClickCallback {
    void onViewClick(View view);
}
