/*
 * Mirrors player lifecycle events into the PlayNavigationView UI. Preparing resets the view for
 * the new item and binds it, while play and pause update the control bar's playing state and the
 * playlist highlight. Completion and error both end in handlePlaybackEnd. Before that, an error
 * marks the item locked so InfoCallback will not start it, clears its saved progress, reapplies
 * listeners and the render binding, and stops the controller. Skip, seek and rewind events are
 * only logged.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * Player listener class
 */
public class PlaybackEventListener implements PlaybackListener {
    final PlayNavigationView navigationView;

    public PlaybackEventListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onPreparing(PlaylistItem item) {
        // The state is set to preparing and the loading view refreshed before the new item starts.
        PlayNavigationView.getPlayState(navigationView).setStatePreparing();
        PlayNavigationView.updateLoadingState(navigationView);
        // hide the await view if it is shown
        if (PlayNavigationView.getAwaitView(navigationView).getVisibility() == View.VISIBLE) {
            PlayNavigationView.getAwaitView(navigationView).setAwaitViewHide();
            // When the await view was showing, all pending messages, such as a queued code 0
            // auto-hide, are cleared before the normal bar is shown again.
            PlayNavigationView.removeAllMessages(navigationView);
            PlayNavigationView.setNormalBarVisible(navigationView,true);
        }
        // The item must be a VideoDetailItem; any other PlaylistItem throws ClassCastException here and
        // in onError.
        PlayNavigationView.bindItem(navigationView,(VideoDetailItem) item);
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onPreparing(): ");
    }

    @Override
    public void onPlay(PlaylistItem item,boolean internal) {
        PlayNavigationView.getControlBar(navigationView).setPlayingState(true);
        // The highlighted row comes from the playlist manager's index, not from the item argument.
        PlayNavigationView.getSlideView(navigationView).selectPlayListItem(PlayNavigationView.getPlayListManager(navigationView).getIndex());
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onPlay(): isCrossPlay = " + internal);
    }

    @Override
    public void onPause(PlaylistItem item) {
        PlayNavigationView.getControlBar(navigationView).setPlayingState(false);
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onPause(): ");
    }

    @Override
    public void onSkipToNext(PlaylistItem item) {
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onSkipToNext(): ");

    }

    @Override
    public void onSkipToPrev(PlaylistItem item) {
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onSkipToPrev(): ");
    }

    @Override
    public void onSkipTo(PlaylistItem item) {
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onSkipTo(): ");
    }

    @Override
    public void onSeekTo(PlaylistItem item, long pos) {
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onSeekTo(): ");
    }

    @Override
    public void onRewind(PlaylistItem item) {
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onRewind(): ");
    }

    @Override
    public void onCompletion() {
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onCompletion(): ");
        int duration = PlayNavigationView.getDurationOf(navigationView);
        // ProgressListener drops progress that reaches the duration, so this call sets the full
        // bar directly before the end is handled.
        PlayNavigationView.updateProgress(navigationView,duration, duration);
        // handle end
        PlayNavigationView.handlePlaybackEnd(navigationView);
    }

    @Override
    public void onError(PlaylistItem item,int errorCode) {
        Logger.log("UI.PlayNavigationView", "PlayerWrapper.OnPlayListener.onError(): " + errorCode);
        // report error code
        PlayAnalytics.reportPlayError(PlayNavigationView.getHostContext(navigationView), (VideoDetailItem) item, errorCode);
        // report media type
        PlayAnalytics.reportMediaTypes(item.getFilePath());
        // lock item
        ((VideoDetailItem) item).locked = true;
        ((VideoDetailItem) item).historyPlayProgress = 0L;
        // Listeners and the render view's player binding are reapplied to the view's media player
        // before it is stopped.
        PlayNavigationView.attachPlayerListeners(navigationView);
        PlayNavigationView.getRenderView(navigationView).attachPlayer(PlayNavigationView.getMediaPlayer(navigationView));
        // reset
        PlayNavigationView.getPlayerController(navigationView).stop();
        // handle end
        PlayNavigationView.handlePlaybackEnd(navigationView);
    }
}
