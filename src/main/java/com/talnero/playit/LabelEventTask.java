/*
 * A named task that sends an event name and a string label to each tracker with event tracking
 * enabled, then logs both at verbose level; a null label logs as the text null.
 */
package com.talnero.playit;

import android.content.Context;

final class LabelEventTask extends NamedTask
{
    final Context context;
    final String eventName;
    final String label;

    LabelEventTask(String name, Context context, String eventName, String label)
    {
        super(name);
        this.context = context;
        this.eventName = eventName;
        this.label = label;
    }

    @Override
    public void run()
    {
        for (AnalyticsTracker tracker : AnalyticsHub.getInstance().trackers)
            if (tracker.getEventEnabled())
                tracker.trackEventWithLabel(this.context, this.eventName, this.label);

        Logger.verbose("Stats", "onEvent(): " + this.eventName + ", label = " + this.label);
    }
}
