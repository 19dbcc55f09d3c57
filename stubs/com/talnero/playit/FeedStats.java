// Stand-in for the app's ad-feed statistics reporter: the server can't be reached here, so the
// reports are only logged locally.
package com.talnero.playit;

import android.content.Context;
import android.util.Log;

public class FeedStats {
    private static final String TAG = "FeedStats";

    public static void report(Context context, String event, int position, String clickTrack, String from) {
        Log.d(TAG, event + " position=" + position + " from=" + from);
    }

    public static void reportClick(Context context, String id, int type, int position, String from) {
        Log.d(TAG, "click " + id + " type=" + type + " position=" + position + " from=" + from);
    }
}
