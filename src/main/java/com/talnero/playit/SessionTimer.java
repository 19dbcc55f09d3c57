package com.talnero.playit;

/**
 * When the current screen session started (set by the screens as they are created).
 */
public final class SessionTimer {
    private static final SessionTimer instance = new SessionTimer();

    private volatile long startTime;

    private SessionTimer() {}

    public static SessionTimer getInstance() {
        return instance;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
