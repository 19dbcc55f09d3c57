/*
 * Returns an int width for the tab at a given position.
 */
package com.talnero.playit;

public interface TabWidthProvider {
    int getTabWidth(int position);
}
