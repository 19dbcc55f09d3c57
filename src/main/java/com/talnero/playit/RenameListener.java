package com.talnero.playit;

/**
 * Told by the rename popup when a new name is about to be applied.
 */
public interface RenameListener {
    void onRename();
}
