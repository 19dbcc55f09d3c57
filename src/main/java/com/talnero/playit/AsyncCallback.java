package com.talnero.playit;

/**
 * A task that is only a UI-thread callback: TaskRunner runs callback() on the UI thread after the
 * given delay; there is no background part.
 */
public abstract class AsyncCallback extends BackgroundTask {
    @Override
    public void execute() {
    }
}
