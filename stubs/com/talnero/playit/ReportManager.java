// Stand-in for the app's flash ad server client (loads the splash ad and reports shows, clicks and
// skips). The server can't be reached here: no ad is available and reports are only logged locally.
package com.talnero.playit;

import android.content.Context;
import android.util.Log;

public class ReportManager {
    public static final ReportManager instance = new ReportManager();

    private static final String TAG = "ReportManager";

    /** The splash ad to show; none is available. */
    public static AdItem load(Context context) {
        return null;
    }

    public ReportManager tag(String caller) {
        return this;
    }

    public ReportManager start(String caller) {
        return this;
    }

    public void reportShown(AdItem item) {
        Log.d(TAG, "shown " + item.getId());
    }

    public void reportClick(AdItem item) {
        Log.d(TAG, "click " + item.getId());
    }

    public void reportSkip(AdItem item, long shownMillis) {
        Log.d(TAG, "skip " + item.getId() + " after " + shownMillis + " ms");
    }
}
