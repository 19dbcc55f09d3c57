/*
 * Base type for analytics back ends. It stores page and event enable flags that are fixed at
 * construction and gives lifecycle hooks that do nothing by default. Page, event, error and flush
 * calls are left to subclasses.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

public abstract class AnalyticsTracker {
    private boolean pageEnabled;
    private boolean eventEnabled;

    public AnalyticsTracker(boolean pageEnabled, boolean eventEnabled) {
        this.pageEnabled = pageEnabled;
        this.eventEnabled = eventEnabled;
    }

    public boolean getPageEnabled() {
        return pageEnabled;
    }

    public boolean getEventEnabled() {
        return eventEnabled;
    }

    public void onInit(Context context) {}

    public void onRelease(Context context) {}

    /**
     * Without an override this reports not ready. Of the trackers here, only
     * ManagedAnalyticsTracker overrides it.
     */
    public boolean isReady(Context context) {
        return false;
    }

    public abstract void onPageIn(Context context);

    public abstract void onPageOut(Context context);

    public abstract void trackEvent(Context context, String eventId);

    public abstract void trackEventWithLabel(Context context, String eventId, String label);

    public abstract void trackEventWithParams(Context context, String eventId, HashMap<String, String> params);

    public abstract void trackError(Context context, Throwable t);

    public abstract void flush();
}
