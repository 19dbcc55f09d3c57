/*
 * Names each play task "play". It creates executors with one thread and an unbounded queue, so
 * tasks given to one such executor run one at a time in submission order.
 */
package com.talnero.playit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class PlayTask extends BaseTask {
    public PlayTask() {
        super("play");
    }

    @Override
    protected String getDefaultName() {
        return PlayTask.class.getSimpleName();
    }

    @Override
    protected ExecutorService createExecutor() {
        return new InterruptibleThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    }
}
