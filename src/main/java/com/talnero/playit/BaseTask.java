/*
 * Holds a task's name, numeric id and tag, plus a cancel flag that also cancels, with
 * interruption, the Future last given to setFuture. Subclasses supply start and runTask, and may
 * override createExecutor, which returns null here, and getDefaultName.
 */
package com.talnero.playit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public abstract class BaseTask {
    private String name = "";
    private String tag = "";
    private int id = 0;
    private boolean cancelled = false;
    private Future<?> future = null;

    protected String getDefaultName() {
        return BaseTask.class.getSimpleName();
    }

    protected ExecutorService createExecutor() {
        return null;
    }

    public BaseTask() {
        this("");
    }

    public BaseTask(String name) {
        this(name, 0, "");
    }

    public BaseTask(String name, int id, String tag) {
        // When CommonUtils.isEmpty accepts the given name, the object's hash code written as a
        // decimal string is used instead. So the no-argument constructor, which passes "", still
        // yields a non-empty name.
        this.name = CommonUtils.isEmpty(name)?"" + this.hashCode():name;
        this.id = id;
        this.tag = tag;
    }

    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }

    public void cancel() {
        // The flag is set before the future is touched, so isCancelled reports true even if
        // cancelling throws. The future reference is dropped either way, so a second cancel call
        // has no future to reach.
        this.cancelled = true;

        try {
            if(this.future != null) {
                this.future.cancel(true);
            }
        } catch (Throwable e) {
            Logger.e("Task", "cancel failure, e=" + e.getMessage());
        } finally {
            this.future = null;
        }

    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public abstract void start();

    public abstract void runTask();
}
