/*
 * A thread that also records interrupt requests in its own volatile flag. isInterrupted therefore
 * stays true after the standard status is cleared, for example by a thrown InterruptedException,
 * until clearInterruptFlag.
 */
package com.talnero.playit;

public class InterruptibleThread extends Thread {
    private volatile boolean interruptRequested = false;

    public InterruptibleThread(Runnable runnable) {
        super(runnable);
    }

    public void clearInterruptFlag() {
        this.interruptRequested = false;
    }

    @Override
    public boolean isInterrupted() {
        return super.isInterrupted() || this.interruptRequested;
    }

    @Override
    public void interrupt() {
        this.interruptRequested = true;
        super.interrupt();
    }
}
