/*
 * A named task that sends a bare event name to each tracker whose event tracking is enabled and
 * then logs the name; trackers with events disabled are skipped silently.
 */
package com.talnero.playit;

import android.content.Context;

final class EventTask extends NamedTask
{
    final Context context;
    final String eventName;

    EventTask(String name, Context context, String eventName)
    {
        super(name);
        this.context = context;
        this.eventName = eventName;
    }

    @Override
    public void run()
    {
        for (AnalyticsTracker tracker : AnalyticsHub.getInstance().trackers)
            if (tracker.getEventEnabled())
                tracker.trackEvent(this.context, this.eventName);

        Logger.verbose("Stats", "onEvent(): " + this.eventName);
    }
}
