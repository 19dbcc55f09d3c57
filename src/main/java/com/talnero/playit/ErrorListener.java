/*
 * Handles the native player's error callback for IjkMediaPlayerWrapper. It marks the wrapper
 * unprepared and wakes a setDataSourceImpl call still waiting on readyFlag. It then logs the
 * error, reports it with cache details and passes an error code to notifyError. For error 100 it
 * swaps in a new IjkMediaPlayer while holding the wrapper's lock.
 */
package com.talnero.playit;

import android.annotation.TargetApi;
import android.media.AudioManager;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

class ErrorListener implements IMediaPlayer.OnErrorListener {
    final IjkMediaPlayerWrapper player;

    ErrorListener(IjkMediaPlayerWrapper player) {
        this.player = player;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        this.player.prepared = false;
        // A source still preparing has failed: setDataSourceImpl stops waiting and returns false.
        AtomicBoolean readyFlag = this.player.readyFlag;
        if(readyFlag != null) {
            synchronized(readyFlag) {
                // prepareFailed becomes true only if the flag was still false, that is, if
                // preparation had not finished. An error after onPrepared leaves prepareFailed
                // false.
                this.player.prepareFailed = !readyFlag.get();
                readyFlag.set(true);
                readyFlag.notify();
            }
        }
        // The extension is computed only when caching is off, and the cache lookup runs only when
        // it is on, so each report carries one or the other.
        String fileExtension = !this.player.cacheEnabled?UrlUtils.getFileExtension(this.player.sourceUrl):"";
        boolean hasFileInCache = this.player.cacheEnabled && VideoCacheHelper.isCached(this.player.sourceUrl);
        Logger.e("test", "onError, what=" + what + ", extra=" + extra);
        PlayerStats.reportPlayError(what, extra, this.player.cacheEnabled, fileExtension, hasFileInCache);
        switch(what) {
            case 100:
                // the native player died: replace it with a fresh instance
                synchronized(this.player) {
                    if(this.player.mediaPlayer != null) {
                        this.player.mediaPlayer.release();
                    }

                    // The replacement gets only the wake mode here. Listeners are attached again
                    // only when setDataSourceImpl runs with it, and the wrapper stays unprepared
                    // until then.
                    this.player.mediaPlayer = new IjkMediaPlayer();
                    this.player.mediaPlayer.setWakeMode(this.player.context, this.player.wakeMode);
                    if(this.player.supportsAudioSession()) {
                        // the music stream, as setDataSourceImpl gives every source
                        this.player.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    }
                    break;
                }
            default:
                break;
        }

        switch(extra) {
            case -107:
                break;
            default:
                // The extra code wins when it is non-zero. Example: what=1, extra=5 reports 5;
                // what=100, extra=0 reports 100.
                int errorCode = extra != 0?extra:what;
                synchronized(this.player) {
                    this.player.notifyError(errorCode);
                    break;
                }
        }

        return true;
    }
}
