/*
 * Stores each buffering percentage the player reports on the wrapper and passes it on. At 100
 * percent, every queued buffering message is cleared and stall tracking is reset, which stops
 * further stall checks.
 */
package com.talnero.playit;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class BufferingUpdateListener implements IMediaPlayer.OnBufferingUpdateListener {
    final IjkMediaPlayerWrapper player;

    BufferingUpdateListener(IjkMediaPlayerWrapper player) {
        this.player = player;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {
        this.player.bufferPercent = percent;
        this.player.notifyBufferingUpdate(percent);
        if (percent == 100) {
            this.player.removeAllBufferingMessage();
        }

    }
}
