/*
 * A pool thread made by FifoThreadFactory that drops itself to Android's background priority
 * before running the Runnable it was built with.
 */
package com.talnero.playit;

class FifoPoolThread extends Thread {
    final FifoThreadFactory factory;

    FifoPoolThread(FifoThreadFactory factory, Runnable runnable, String threadName) {
        super(runnable, threadName);
        this.factory = factory;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
