/*
 * All entry points share one scheduled pool of up to four daemon workers and one main-thread
 * Handler. BackgroundTask work enters through execute, schedule or run; plain Runnables and
 * NamedTasks go straight to the workers. Every BackgroundTask callback passes through
 * postCallback, which checks cancellation again on the UI thread. A task cancelled before its
 * callback runs therefore never gets one.
 */
package com.talnero.playit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work off the UI thread and calls back on it. For (task, delay, callbackDelay): execute()
 * starts on a worker after delay ms; callback(e) is posted to the UI thread callbackDelay ms after
 * execute() returns, with the exception it threw or null. An AsyncCallback has no background part:
 * its callback is posted to the UI thread after both delays.
 */
public final class TaskRunner {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    private static final AtomicInteger threadCount = new AtomicInteger();
    private static final ScheduledExecutorService workers = createWorkers();

    private TaskRunner() {}

    private static ScheduledExecutorService createWorkers() {
        // Daemon threads never keep the process alive, and the counter gives each thread a
        // distinct TaskRunner-n name.
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "TaskRunner-" + threadCount.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        // Because core threads may time out, idle workers exit after 30 s, and the pool holds no
        // threads when there is no work.
        executor.setKeepAliveTime(30, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static void execute(BackgroundTask task) {
        execute(task, 0L, 0L);
    }

    public static void execute(final BackgroundTask task, long delay, final long callbackDelay) {
        // An AsyncCallback never touches a worker, and its two delays are added: 200 and 300 ms
        // post the callback 500 ms from now.
        if (task instanceof AsyncCallback) {
            postCallback(task, null, delay + callbackDelay);
            return;
        }
        task.future = workers.schedule(new Runnable() {
            @Override
            public void run() {
                // This check honours a cancel made during the start delay. A cancel after
                // execute() has begun is caught only by the check in postCallback.
                if (task.isCancelled()) {
                    return;
                }
                Exception error = null;
                try {
                    task.execute();
                } catch (Exception e) {
                    Logger.w("TaskRunner", "task failed: " + e);
                    error = e;
                }
                postCallback(task, error, callbackDelay);
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    public static void schedule(BackgroundTask task, long delay, long callbackDelay) {
        execute(task, delay, callbackDelay);
    }

    public static void run(BackgroundTask task) {
        execute(task, 0L, 0L);
    }

    /**
     * Hands a UI callback from any thread to the UI thread.
     */
    public static void exec(AsyncCallback callback) {
        postCallback(callback, null, 0L);
    }

    public static void run(Runnable runnable) {
        workers.execute(runnable);
    }

    public static void execute(final NamedTask task) {
        workers.execute(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                // The old name is restored in finally, so the next task on this pooled thread runs
                // under the TaskRunner-n name again.
                String oldName = thread.getName();
                if (task.threadName != null) {
                    thread.setName(task.threadName);
                }
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Logger.w("TaskRunner", task.threadName + " failed: " + e);
                } finally {
                    thread.setName(oldName);
                }
            }
        });
    }

    private static void postCallback(final BackgroundTask task, final Exception error, long delay) {
        // Math.max clamps a negative delay to zero, so -50 posts at once.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!task.isCancelled()) {
                    task.callback(error);
                }
            }
        }, Math.max(0L, delay));
    }
}
