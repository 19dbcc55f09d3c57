/*
 * Runs the buffering state for IjkMediaPlayerWrapper on an Android Handler. Message 0 opens a
 * stall and 1 closes it; 2 is a recurring position check, and 3 passes a buffered percentage to
 * the wrapper's buffering listener. The check compares the playback position between rounds and
 * schedules the next one through the wrapper. Every stall start and end is reported back through
 * notifyBufferingStateChanged.
 */
package com.talnero.playit;

import android.os.Handler;
import android.os.Message;

class BufferingHandler extends Handler {
    final IjkMediaPlayerWrapper player;
    private final int checkMessageCode;
    private boolean stalled;
    private int lastPosition;
    private int stallCount;

    BufferingHandler(IjkMediaPlayerWrapper player) {
        this.player = player;
        this.checkMessageCode = 2;
        this.stalled = false;
        this.lastPosition = 0;
        this.stallCount = 0;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 0:
                this.startStall();
                break;
            case 1:
                this.endStall();
                break;
            case 2:
                boolean playing = this.player.mediaPlayer.isPlaying();
                float progress = 1.0F * this.player.mediaPlayer.getCurrentPosition() / this.player.mediaPlayer.getDuration();
                float buffered = this.player.bufferPercent;
                // a position that stays the same over several checks counts as a stall
                if(this.player.mediaPlayer.getCurrentPosition() == this.lastPosition) {
                    ++this.stallCount;
                    // Example: the position reads 4000 ms on two checks in a row, so stallCount
                    // reaches 2 and a stall opens. With checks 500 ms apart, that is about a
                    // second without progress. lastPosition starts at 0, so a player stuck at 0
                    // from the start stalls the same way.
                    if(this.stallCount >= 2 && !this.stalled) {
                        this.startStall();
                    }
                } else {
                    this.stallCount = 0;
                    this.lastPosition = (int) this.player.mediaPlayer.getCurrentPosition();
                    if(this.stalled) {
                        this.endStall();
                    }
                }

                // sendBufferingCheckMessage clears the whole queue before posting the next check
                // 500 ms later, so only one check is ever pending.
                this.player.sendBufferingCheckMessage();
                break;
            case 3:
                this.player.bufferingListener.onBufferingUpdate(this.player.mediaPlayer, msg.arg1);
                break;
            default:
                break;
        }

    }

    private void startStall() {
        this.stalled = true;
        this.player.notifyBufferingStateChanged(true);
    }

    private void endStall() {
        this.stalled = false;
        this.player.notifyBufferingStateChanged(false);
    }

    /**
     * Reached from removeAllBufferingMessage right after the queue is cleared. If a stall was
     * open, an end message is queued, so listeners still hear that it ended even though the fields
     * are cleared here.
     */
    public void reset() {
        if(this.stalled) {
            this.player.sendBufferingEndMessage();
        }

        this.stalled = false;
        this.lastPosition = 0;
        this.stallCount = 0;
    }

    public boolean isStalled() {
        return this.stalled;
    }
}
