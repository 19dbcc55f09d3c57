/*
 * A named task that, when run, calls onPageOut with its stored context on each registered tracker
 * whose page tracking is enabled; unlike the other event tasks it logs nothing.
 */
package com.talnero.playit;

import android.content.Context;

final class ContextEventTask extends NamedTask
{
    final Context context;

    ContextEventTask(String name, Context context)
    {
        super(name);
        this.context = context;
    }

    @Override
    public void run()
    {
        for (AnalyticsTracker tracker : AnalyticsHub.getInstance().trackers)
            if (tracker.getPageEnabled())
                tracker.onPageOut(this.context);
    }
}
