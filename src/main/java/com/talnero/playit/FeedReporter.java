/*
 * Forwards a feed event to FeedStats with a fixed source tag, and drops it silently when the
 * context is null or the position is negative.
 */
package com.talnero.playit;

import android.content.Context;

public class FeedReporter {

    public static void reportFeedEvent(Context context,  String event, int position, String clickTrack) {
        if (context != null && position >= 0) {
            FeedStats.report(context, event, position, clickTrack, "from_feed");
        }
    }
}
