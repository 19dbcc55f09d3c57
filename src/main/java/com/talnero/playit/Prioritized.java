/*
 * Supplies the value FifoPriorityThreadPoolExecutor orders tasks by; lower values run first.
 */
package com.talnero.playit;

public interface Prioritized {
    int getPriority();
}
