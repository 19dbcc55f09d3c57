/*
 * A thread pool whose queue orders tasks by priority, then by submission order. Each submitted
 * Runnable is wrapped in a PrioritizedFutureTask stamped with the next number from a shared
 * counter, and the PriorityBlockingQueue sorts them with compareWith. After a task runs, an
 * exception stored in its future is fetched and handed to the ThrowableHandler.
 */
package com.talnero.playit;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FifoPriorityThreadPoolExecutor extends ThreadPoolExecutor {
    private final AtomicInteger sequence;
    private final ThrowableHandler exceptionHandler;

    public FifoPriorityThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, ThreadFactory threadFactory, ThrowableHandler exceptionHandler) {
        // The queue is unbounded, so ThreadPoolExecutor never adds threads beyond the core size.
        // In the shorter constructors, core and maximum are the same value.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, new PriorityBlockingQueue(), threadFactory);
        this.sequence = new AtomicInteger();
        this.exceptionHandler = exceptionHandler;
    }

    public FifoPriorityThreadPoolExecutor(int maximumPoolSize) {
        this(maximumPoolSize, ThrowableHandler.LOG);
    }

    public FifoPriorityThreadPoolExecutor(int maximumPoolSize, ThrowableHandler exceptionHandler) {
        this(maximumPoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS, new FifoThreadFactory(), exceptionHandler);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        // Example: two priority-0 tasks submitted in turn get sequence 0 and 1 and run in that
        // order. A later task with priority -1 sorts ahead of both, since the lowest value leaves
        // the queue first.
        return new PrioritizedFutureTask<>(runnable, value, this.sequence.getAndIncrement());
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if(t == null && r instanceof Future) {
            Future future = (Future)r;
            // A FutureTask catches its task's exception, so t is null here and get rethrows it as
            // ExecutionException for the handler. Cancelled futures are skipped because get would
            // throw CancellationException.
            if(future.isDone() && !future.isCancelled()) {
                try {
                    future.get();
                } catch (InterruptedException e) {
                    this.exceptionHandler.handle(e);
                } catch (ExecutionException e) {
                    this.exceptionHandler.handle(e);
                }
            }
        }

    }
}
