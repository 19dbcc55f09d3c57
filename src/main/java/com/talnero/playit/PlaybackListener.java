/*
 * Playback event callbacks; PlayerController calls them from its main-thread handler, and onError
 * can receive a null item when no item was ever opened.
 */
package com.talnero.playit;

/**
 * What a PlayerController reports about the item it plays.
 */
public interface PlaybackListener {
    void onPreparing(PlaylistItem item);

    void onPlay(PlaylistItem item, boolean internal);

    void onPause(PlaylistItem item);

    void onSkipToNext(PlaylistItem item);

    void onSkipToPrev(PlaylistItem item);

    void onSkipTo(PlaylistItem item);

    void onSeekTo(PlaylistItem item, long position);

    void onRewind(PlaylistItem item);

    void onCompletion();

    void onError(PlaylistItem item, int errorCode);
}
