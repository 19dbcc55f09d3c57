/*
 * Starts a media scan only when both autoRefresh and the auto rescan flag are on.
 */
package com.talnero.playit;

class MediaRefreshTask implements Runnable {

    final MainFragment mainFragment;

    MediaRefreshTask(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void run() {
        if (mainFragment.autoRefresh && FeatureFlags.isAutoRescanEnabled()) {
            mainFragment.refreshMedia();
        }
    }
}
