/*
 * A FutureTask carrying a priority read from its Prioritized Runnable and a submission number.
 * Tasks compare by priority first, then by number, so equal priorities run first-in first-out.
 */
package com.talnero.playit;

import java.util.concurrent.FutureTask;

class PrioritizedFutureTask<T> extends FutureTask<T> implements Comparable {
    private final int priority;
    private final int sequence;

    @Override
    public int compareTo(Object another) {
        return this.compareWith((PrioritizedFutureTask)another);
    }

    public PrioritizedFutureTask(Runnable runnable, T value, int sequence) {
        super(runnable, value);
        if(!(runnable instanceof Prioritized)) {
            // Checked at wrapping time, so a Runnable without a priority fails at submit rather
            // than inside the queue.
            throw new IllegalArgumentException("FifoPriorityThreadPoolExecutor must be given Runnables that implement Prioritized");
        } else {
            this.priority = ((Prioritized)runnable).getPriority();
            this.sequence = sequence;
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if(o instanceof PrioritizedFutureTask) {
            PrioritizedFutureTask other = (PrioritizedFutureTask)o;
            result = this.sequence == other.sequence && this.priority == other.priority;
        }

        return result;
    }

    @Override
    public int hashCode() {
        return 31 * this.priority + this.sequence;
    }

    public int compareWith(PrioritizedFutureTask<?> other) {
        // Example: priorities 1 and 3 give -2, so the first sorts ahead. With equal priorities,
        // sequences 7 and 4 give 3, so the earlier submission comes first.
        int result = this.priority - other.priority;
        return result == 0?this.sequence - other.sequence:result;
    }
}
