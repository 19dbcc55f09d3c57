/*
 * Forwards every tracker call to the AnalyticsFacade singleton, and its static methods pass user
 * id and channel setup to the same facade. Creating an instance starts the facade with the given
 * sid, and onRelease releases it, so construction and release bracket its use. Calls that carry no
 * label or map fill those facade arguments with null and a 0L value. Errors are ignored.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

public final class ManagedAnalyticsTracker extends AnalyticsTracker {
    public ManagedAnalyticsTracker(Context context, String sid, boolean pageEnabled, boolean eventEnabled) {
        super(pageEnabled, eventEnabled);

        AnalyticsFacade.getInstance().start(context, sid);
    }

    public static void setUserId(String userId) {
        AnalyticsFacade.setUserId(userId);
    }

    public static void initialize(Context context, String channel) {
        AnalyticsFacade.initialize(context, channel);
    }

    @Override
    public void onRelease(Context context) {
        AnalyticsFacade.getInstance().release();
    }

    @Override
    public boolean isReady(Context context) {
        return AnalyticsFacade.getInstance().isReady();
    }

    @Override
    public void onPageIn(Context context) {
        AnalyticsFacade.getInstance().onPageIn(context);
    }

    @Override
    public void onPageOut(Context context) {
        AnalyticsFacade.getInstance().onPageOut(context);
    }

    @Override
    public void trackEvent(Context context, String eventId) {
        // This is the same facade call as trackEventWithLabel, with null in the slot where that
        // method passes its label.
        AnalyticsFacade.getInstance().onEvent(eventId, null, 0L, null);
    }

    @Override
    public void trackEventWithLabel(Context context, String eventId, String label) {
        AnalyticsFacade.getInstance().onEvent(eventId, label, 0L, null);
    }

    @Override
    public void trackEventWithParams(Context context, String eventId, HashMap<String, String> params) {
        // Parameters go to a separate facade method, with null and 0L in the same slots that
        // trackEvent fills.
        AnalyticsFacade.getInstance().onEventWithParams(eventId, null, 0L, params);
    }

    @Override
    public void trackError(Context context, Throwable t) {

    }

    @Override
    public void flush() {
        AnalyticsFacade.getInstance().flush();
    }
}
