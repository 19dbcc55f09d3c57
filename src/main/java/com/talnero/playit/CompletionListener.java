/*
 * Forwards the native player's end-of-playback callback straight to the wrapper's
 * notifyCompletion.
 */
package com.talnero.playit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionListener implements IMediaPlayer.OnCompletionListener {
    final IjkMediaPlayerWrapper player;

    CompletionListener(IjkMediaPlayerWrapper player) {
        this.player = player;
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        this.player.notifyCompletion();
    }
}
