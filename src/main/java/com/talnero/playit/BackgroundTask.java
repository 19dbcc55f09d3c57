package com.talnero.playit;

import java.util.concurrent.Future;

/**
 * Work for TaskRunner: execute() runs on a worker thread, then callback() runs on the UI thread
 * with the exception execute() threw, or null. A cancelled task gets no callback.
 */
public abstract class BackgroundTask {
    private volatile boolean cancelled;
    volatile Future<?> future;

    public BackgroundTask() {
    }

    public abstract void execute() throws Exception;

    public abstract void callback(Exception e);

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel(boolean mayInterrupt) {
        cancelled = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(mayInterrupt);
        }
    }
}
