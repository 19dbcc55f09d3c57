/*
 * A named task that, like InfoEventTask, gives an event name and a raw-typed map to each tracker
 * with event tracking enabled. Its verbose log line, tagged onRandomEvent, is the only thing that
 * tells its output apart from InfoEventTask's.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;

final class RandomEventTask extends NamedTask
{
    final Context context;
    final String eventName;
    final HashMap info;

    RandomEventTask(String name, Context context, String eventName, HashMap info)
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

        Logger.verbose("Stats", "onRandomEvent(): " + this.eventName + ", info = " + this.info.toString());
    }
}
