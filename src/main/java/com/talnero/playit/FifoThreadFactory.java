/*
 * Creates FifoPoolThreads named from a counter that rises by one per thread: fifo-pool-thread-0,
 * then -1, and so on.
 */
package com.talnero.playit;

import java.util.concurrent.ThreadFactory;

public class FifoThreadFactory implements ThreadFactory {
    int threadCount = 0;

    @Override
    public Thread newThread(Runnable runnable) {
        FifoPoolThread newThread = new FifoPoolThread(this, runnable, "fifo-pool-thread-" + this.threadCount);
        ++this.threadCount;
        return newThread;
    }


}
