/*
 * Callback that VideoLayoutHelper holds after setListener, with no arguments.
 */
package com.talnero.playit;

public interface LayoutListener {
    void onLayoutChanged();
}
