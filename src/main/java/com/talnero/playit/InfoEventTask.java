/*
 * A named task that passes an event name and a raw-typed parameter map to each tracker with event
 * tracking enabled. The same map object goes to every tracker in turn, and its toString is used in
 * the verbose log.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

final class InfoEventTask extends NamedTask
{
    final Context context;
    final String eventName;
    final HashMap info;

    InfoEventTask(String name, Context context, String eventName, HashMap info)
    {
        super(name);
        this.context = context;
        this.eventName = eventName;
        this.info = info;
    }

    @Override
    public void run()
    {
        for (AnalyticsTracker tracker : AnalyticsHub.getInstance().trackers)
            if (tracker.getEventEnabled())
                tracker.trackEventWithParams(this.context, this.eventName, this.info);

        Logger.verbose("Stats", "onEvent(): " + this.eventName + ", info = " + this.info.toString());
    }
}
