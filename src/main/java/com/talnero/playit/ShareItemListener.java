package com.talnero.playit;

/**
 * Told which app of the share dialog's grid was picked, by position and package name.
 */
public interface ShareItemListener {
    void onShareTargetSelected(int position, String packageName);
}
