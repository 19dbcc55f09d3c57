/*
 * Wakes the setDataSourceImpl call that waits on the flag given here, by setting it and notifying
 * under the flag's own lock. Holding that call's flag keeps a stale callback from waking a later
 * wait.
 */
package com.talnero.playit;

import java.util.concurrent.atomic.AtomicBoolean;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedNotifier implements IMediaPlayer.OnPreparedListener {
    final IjkMediaPlayerWrapper player;
    final AtomicBoolean readyFlag;

    PreparedNotifier(IjkMediaPlayerWrapper player, AtomicBoolean readyFlag) {
        this.player = player;
        this.readyFlag = readyFlag;
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        synchronized(this.readyFlag) {
            this.readyFlag.set(true);
            this.readyFlag.notify();
        }
    }
}
