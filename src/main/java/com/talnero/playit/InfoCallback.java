/*
 * Runs when the player reports media info. It starts playback of the current item unless no item
 * is bound or the item is locked, then reports the loading time.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Media info callback
 */
public class InfoCallback extends AsyncCallback {
    final PlayNavigationView navigationView;

    public InfoCallback(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void callback(Exception e) {
        VideoDetailItem item = PlayNavigationView.currentItemOf(navigationView);
        // Items are marked locked by PlaybackEventListener.onError, so an item that failed is not
        // restarted here.
        if (item != null && !item.locked) {
            Logger.log("UI.PlayNavigationView", "MediaPlayer.OnInfoListener.onInfo :" +
                    PlayNavigationView.getPlayerController(navigationView).isPlaying());
            // The loading time reported is now minus historyPlayTime; for example, a stamp 1500 ms
            // in the past reports 1500.
            PlayNavigationView.getPlayerController(navigationView).start();
            // statistics
            PlayAnalytics.reportLoadingTime(PlayNavigationView.getHostContext(navigationView), System.currentTimeMillis() - item.historyPlayTime);
        }
    }
}
