/*
 * Makes each pool thread an InterruptibleThread, so tasks keep seeing interrupt requests after
 * their status is cleared.
 */
package com.talnero.playit;

import java.util.concurrent.ThreadFactory;

public class InterruptibleThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new InterruptibleThread(runnable);
    }
}
