package com.talnero.playit;

import android.util.Log;

/**
 * What FifoPriorityThreadPoolExecutor does with an exception a finished task threw: ignore it,
 * log it, or throw it again.
 */
public enum ThrowableHandler {
    IGNORE,
    LOG {
        @Override
        public void handle(Throwable t) {
            Log.e("PriorityExecutor", "Request threw uncaught throwable", t);
        }
    },
    THROW {
        @Override
        public void handle(Throwable t) {
            throw new RuntimeException(t);
        }
    };

    public void handle(Throwable t) {
    }
}
