/*
 * A ThreadPoolExecutor that passes sizes, keep-alive and queue straight through and runs its tasks
 * on InterruptibleThreads. Code that checks isInterrupted keeps seeing an interrupting cancel.
 */
package com.talnero.playit;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class InterruptibleThreadPoolExecutor extends ThreadPoolExecutor {
    public InterruptibleThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new InterruptibleThreadFactory());
    }
}
