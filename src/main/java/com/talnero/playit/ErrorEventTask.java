/*
 * A named task that hands a stored Throwable to each tracker with event tracking enabled, then
 * logs the error's simple class name at verbose level.
 */
package com.talnero.playit;

import android.content.Context;

final class ErrorEventTask extends NamedTask
{
    final Context context;
    final Throwable error;

    ErrorEventTask(String name, Context context, Throwable error)
    {
        super(name);
        this.context = context;
        this.error = error;
    }

    @Override
    public void run()
    {
        for (AnalyticsTracker tracker : AnalyticsHub.getInstance().trackers)
            if (tracker.getEventEnabled())
                tracker.trackError(this.context, this.error);

        // Only the class name is logged, not the message or stack.
        Logger.verbose("Stats", "onError(): error = " + this.error.getClass().getSimpleName());
    }
}
