/*
 * Receives the chooser's result: the picked MediaItem, or null when the dialog closes without one.
 */
package com.talnero.playit;

public interface FileChooseListener {
    public void onFileChosen(MediaItem file);
}
