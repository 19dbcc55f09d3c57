package com.talnero.playit;

import android.util.Log;

/**
 * What FifoPriorityThreadPoolExecutor does with a throwable its finished task left behind.
 * (Glide's own FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy keeps handle() protected,
 * so the tree's executor cannot call it.)
 */
public enum ThrowableHandler {
    LOG;

    void handle(Throwable t) {
        Log.e("PriorityExecutor", "Request threw uncaught throwable", t);
    }
}
