/*
 * Debounces media store changes into one MediaRefreshTask run posted 5000 ms after the latest
 * change, e.g. changes at 0, 2 and 4 s run it once at 9 s.
 */
package com.talnero.playit;

import android.database.ContentObserver;
import android.os.Handler;

class MediaChangeObserver extends ContentObserver {

    final MainFragment mainFragment;
    final Runnable refreshTask;

    MediaChangeObserver(MainFragment mainFragment, Handler handler, Runnable refreshTask) {
        super(handler);
        this.mainFragment = mainFragment;
        this.refreshTask = refreshTask;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Either flag schedules the run, but the task itself needs both, so a scheduled run can do
        // nothing.
        if (FeatureFlags.isAutoRescanEnabled() || mainFragment.autoRefresh) {
            mainFragment.handler.removeCallbacks(refreshTask);
            mainFragment.handler.postDelayed(refreshTask, 5000l);
            Logger.i("UI.MainFragment", "content-observer: Media Library changes, will refresh content");
        }
    }

}
