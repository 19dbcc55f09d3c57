package com.talnero.playit;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (FirebaseAnalytics.getInstance(context).logEvent(name, bundle)),
 * which BundleAnalyticsTracker reports through. Events are written to the local log only; nothing
 * leaves the device.
 */
public final class EventLogger {
    private static final EventLogger instance = new EventLogger();

    private EventLogger() {}

    public static EventLogger getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("EventLogger", name + " " + params);
    }
}
