/*
 * Collects analytics events as strings in a list that tests can query. install registers a new
 * recorder in the hub's tracker list; tests then poll with await or count by prefix while events
 * are added from whichever thread tracks them.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Test helper: an analytics tracker that keeps every event as "id", "id:label" or "id:{params}".
 */
public class RecordingTracker extends AnalyticsTracker {
    /**
     * Guarded by its own monitor: add, await and count all synchronize on the list.
     */
    final List<String> events = new ArrayList<>();

    RecordingTracker() {
        super(true, true);
    }

    public static RecordingTracker install() {
        RecordingTracker t = new RecordingTracker();
        AnalyticsHub.getInstance().trackers.add(t);
        return t;
    }

    /** Waits up to two seconds for an event starting with prefix and returns it, or null. */
    public String await(String prefix) throws InterruptedException {
        // 200 rounds with a 10 ms sleep give the two-second limit; the lock is released during
        // each sleep so add is not blocked.
        for (int i = 0; i < 200; i++) {
            synchronized (events) {
                for (String e : events) {
                    if (e.startsWith(prefix)) {
                        return e;
                    }
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    public int count(String prefix) {
        int n = 0;
        synchronized (events) {
            for (String e : events) {
                if (e.startsWith(prefix)) {
                    n++;
                }
            }
        }
        return n;
    }

    private void add(String e) {
        synchronized (events) {
            events.add(e);
        }
    }

    /**
     * Page, error and flush calls are dropped, so only the three event forms reach the list.
     */
    @Override public void onPageIn(Context context) {}
    @Override public void onPageOut(Context context) {}
    @Override public void trackEvent(Context context, String eventId) { add(eventId); }
    @Override public void trackEventWithLabel(Context context, String eventId, String label) { add(eventId + ":" + label); }
    /**
     * The map is appended through its toString, so one entry reads as id:{key=value}.
     */
    @Override public void trackEventWithParams(Context context, String eventId, HashMap<String, String> params) { add(eventId + ":" + params); }
    @Override public void trackError(Context context, Throwable t) {}
    @Override public void flush() {}
}
