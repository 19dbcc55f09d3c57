package com.talnero.playit;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatcher of BaseTask work: submit() runs the task's start() on the executor its class asks for
 * (createExecutor(), one per task kind, kept and reused; a shared pool when it asks for none),
 * wrapped in a TaskRunnable; a finished, not cancelled task then gets runTask() on the UI thread
 * through TaskHandler. cancel() stops a task and tells the UI thread.
 */
public final class TaskDispatcher {
    private static final TaskHandler handler = new TaskHandler(Looper.getMainLooper());
    private static final ExecutorService defaultPool = Executors.newCachedThreadPool(new InterruptibleThreadFactory());
    private static final Map<String, ExecutorService> executors = new HashMap<String, ExecutorService>();
    private static final Set<BaseTask> running = ConcurrentHashMap.newKeySet();
    private static final AtomicInteger nextStartId = new AtomicInteger();

    private TaskDispatcher() {}

    public static void submit(BaseTask task) {
        ExecutorService executor;
        synchronized (executors) {
            String kind = task.getDefaultName();
            executor = executors.get(kind);
            if (executor == null) {
                executor = task.createExecutor();
                if (executor == null) {
                    executor = defaultPool;
                }
                executors.put(kind, executor);
            }
        }
        running.add(task);
        task.setFuture(executor.submit(new TaskRunnable(task.getId(), task, nextStartId.incrementAndGet())));
    }

    public static void cancel(BaseTask task) {
        task.cancel();
        handler.obtainMessage(2, task).sendToTarget();
    }

    /**
     * Worker side: the task's start() has returned.
     */
    static void onTaskFinished(BaseTask task, int startId) {
        handler.obtainMessage(1, startId, 0, task).sendToTarget();
    }

    static void handleTaskFinished(BaseTask task, int startId) {
        running.remove(task);
        if (!task.isCancelled()) {
            task.runTask();
        }
    }

    static void handleTaskCanceled(BaseTask task) {
        running.remove(task);
    }
}
