package com.talnero.playit;

/**
 * Background work run by TaskRunner on a worker thread that carries the given name while it runs.
 * Subclasses override execute(), or run() itself.
 */
public abstract class NamedTask implements Runnable {
    final String threadName;

    public NamedTask(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public void run() {
        execute();
    }

    public void execute() {
    }
}
