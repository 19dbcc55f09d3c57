/*
 * Wraps one IjkMediaPlayer behind the BasePlayer controls. It adds a blocking prepare, a caching
 * proxy for http and https sources, and buffering state reported through a BufferingHandler. Until
 * setDataSource succeeds, start, pause, seek, volume, position and duration calls are held back or
 * return fallback values. Listener classes in the package share the package-private fields:
 * ErrorListener may replace mediaPlayer, and BufferingUpdateListener writes bufferPercent. Most
 * control methods synchronize on the wrapper, the same lock ErrorListener takes when it swaps
 * players.
 */
package com.talnero.playit;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayerWrapper extends BasePlayer {
    /**
     * True between a successful setDataSource and the next reset, release or error. Most control
     * methods check it before touching the native player.
     */
    boolean prepared = false;
    Context context;
    /**
     * Set from the player in the constructor. getAudioSessionId returns this stored value once
     * mediaPlayer is null or sessions are unsupported.
     */
    int audioSessionId = -1;
    /**
     * Kept so setVolume can record a value while unprepared and seekTo can apply it again.
     */
    private float volume = 1.0F;
    boolean cacheEnabled = false;
    String sourceUrl;
    private boolean preparing = false;
    int bufferPercent = 0;
    IjkMediaPlayer mediaPlayer;
    int wakeMode;
    private IMediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
    IMediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingUpdateListener(this);
    private IMediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
    /**
     * Handler's default constructor binds it to the looper of the thread that builds the wrapper,
     * so buffering messages are handled on that thread.
     */
    private BufferingHandler bufferingHandler;
    /**
     * The flag setDataSourceImpl waits on. ErrorListener sets it too, with prepareFailed, when the
     * source fails instead of preparing.
     */
    AtomicBoolean readyFlag;
    /**
     * Written by ErrorListener under readyFlag's lock; read by setDataSourceImpl after its wait
     * ends.
     */
    boolean prepareFailed = false;


    public IjkMediaPlayerWrapper(Context context, int wakeMode) {
        this.context = context;
        this.wakeMode = wakeMode;
        this.volume = 1.0F;
        // Native libraries must be loaded before the first IjkMediaPlayer is built; the
        // once-variant skips the load for later wrappers.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        this.mediaPlayer = new IjkMediaPlayer();
        this.mediaPlayer.setVolume(this.volume, this.volume);
        this.mediaPlayer.setWakeMode(context, this.wakeMode);
        this.audioSessionId = this.getAudioSessionId();
        this.bufferingHandler = new BufferingHandler(this);
        // reset repeats these six option calls after resetting the native player, so a change here
        // must be made there too.
        mediaPlayer.setOption(4, "framedrop", 5);
        mediaPlayer.setOption(4, "min-frames", 25);

        mediaPlayer.setOption(4, "mediacodec", 1);
        mediaPlayer.setOption(4, "mediacodec-auto-rotate", 1);
        mediaPlayer.setOption(4, "mediacodec-handle-resolution-change", 1);
        // With start-on-prepared off, playback waits for start() after the blocking prepare.
        mediaPlayer.setOption(4, "start-on-prepared", 0);
    }

    @Override
    public boolean isPrepared() {
        return this.prepared;
    }

    @Override
    public synchronized boolean isPlaybackActive() {
        // While an uncached proxied source is stalled, playback counts as active even though the
        // native player is not playing.
        if(cacheEnabled && !VideoCacheHelper.isCached(this.sourceUrl)) {
            return this.bufferingHandler.isStalled() || this.prepared && this.mediaPlayer.isPlaying();
        } else {
            return this.mediaPlayer != null && this.prepared && this.mediaPlayer.isPlaying();
        }
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void setDataSource(String source) {
        // Cleared first, so control calls see the player as not prepared during the blocking
        // prepare.
        this.prepared = false;
        this.prepared = this.setDataSourceImpl(this.mediaPlayer, source);
    }

    /**
     * Blocks the calling thread until the player reports prepared or an error. Returns false on a
     * null player, on that error or on any thrown error, interruption included.
     */
    private boolean setDataSourceImpl(IjkMediaPlayer mediaPlayer, String source) {
        if(mediaPlayer == null) {
            PlayerStats.reportSourceError("player is null");
            return false;
        } else {
            this.sourceUrl = source;
            // Clears the queue and resets stall tracking. A stall still open from the previous
            // source gets an end message queued.
            this.removeAllBufferingMessage();
            this.bufferPercent = 0;
            this.preparing = false;
            // A new flag is made for each call. A PreparedNotifier from an earlier source holds
            // its own flag, so a late callback from it cannot wake this wait.
            AtomicBoolean readyFlag = this.readyFlag = new AtomicBoolean(false);
            this.prepareFailed = false;
            this.cacheEnabled = false;
            boolean failed = false;

            try {
                mediaPlayer.setOnCompletionListener(this.completionListener);
                mediaPlayer.setOnErrorListener(this.errorListener);
                mediaPlayer.setOnBufferingUpdateListener(this.bufferingListener);
                // Content URIs go through the Context, http and https through the cache proxy when
                // caching is supported, and anything else straight to the player.
                if(source.startsWith("content://")) {
                    mediaPlayer.setDataSource(this.context, Uri.parse(source));
                    this.sendBufferingUpdateMessage(0);
                } else if(UrlUtils.isHttpUrl(source) && this.isCacheSupported()) {
                    this.cacheEnabled = true;
                    this.preparing = true;
                    boolean cached = VideoCacheHelper.isCached(source);
                    if(!cached) {
                        // An uncached source opens a stall before prepare. An end message after
                        // the wait, or in the catch, closes it if the source is still uncached
                        // then.
                        this.sendBufferingStartMessage();
                    }

                    // Example: a fully cached URL reports 100 and opens no stall; an uncached one
                    // reports 0 right after the stall start.
                    this.sendBufferingUpdateMessage(cached ? 100 : 0);
                    mediaPlayer.setDataSource(VideoCacheHelper.getProxyUrl(source));
                } else {
                    mediaPlayer.setDataSource(source);
                    this.sendBufferingUpdateMessage(0);
                }

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Attached before prepareAsync so the prepared callback cannot be missed. It also
                // replaces any listener set through setOnPreparedListener.
                mediaPlayer.setOnPreparedListener(new PreparedNotifier(this, readyFlag));
                mediaPlayer.prepareAsync();
                synchronized(readyFlag) {
                    // An interrupt already pending aborts before waiting. On an
                    // InterruptibleThread, the overridden isInterrupted also reports an interrupt
                    // request whose status was cleared.
                    if(Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }

                    // block until the prepared or the error callback has fired
                    while(!readyFlag.get()) {
                        // wait releases readyFlag's lock, letting PreparedNotifier or
                        // ErrorListener take it to set the flag and notify. The loop re-checks the
                        // flag after every wakeup.
                        readyFlag.wait();
                    }

                    if(this.prepareFailed) {
                        throw new IOException("prepare failed: " + source);
                    }
                }

                if(this.cacheEnabled && !VideoCacheHelper.isCached(source)) {
                    this.sendBufferingEndMessage();
                }
            } catch (Throwable error) {
                Logger.e("IjkPlayer", "setDataSourceImpl, error=" + Logger.getStackTraceString(error));
                if(this.cacheEnabled && !VideoCacheHelper.isCached(source)) {
                    this.sendBufferingEndMessage();
                }

                // Detached so a failed source sends no further completion, error or buffering
                // callbacks into the wrapper.
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnBufferingUpdateListener(null);
                PlayerStats.reportSourceError(error.toString());
                failed = true;
            } finally {
                this.preparing = false;
            }

            return !failed;
        }
    }

    public synchronized int getAudioSessionId() {
        // During the constructor the field is still -1, so a fallback at that point returns -1.
        return this.mediaPlayer != null && this.supportsAudioSession()?this.mediaPlayer.getAudioSessionId():this.audioSessionId;
    }

    @Override
    public synchronized void start() {
        if(this.mediaPlayer != null && this.prepared) {
            this.mediaPlayer.start();
            // Stall checks run only for proxied sources not yet fully cached; the first check
            // comes 500 ms after start.
            if(this.cacheEnabled && !CommonUtils.isEmpty(this.sourceUrl) && !VideoCacheHelper.isCached(this.sourceUrl)) {
                this.sendBufferingCheckMessage();
            }
        }

    }


    @Override
    public synchronized void pause() {
        if(this.mediaPlayer != null && this.prepared) {
            this.mediaPlayer.pause();
        }

        // Runs even when not prepared. The end message clears every queued message, the pending
        // stall check included.
        if(this.mediaPlayer != null && this.cacheEnabled) {
            this.sendBufferingEndMessage();
        }

    }

    @Override
    public synchronized void reset() {
        // Only a prepared player is reset; otherwise the player and its options are left as they
        // are.
        if(this.mediaPlayer != null && this.prepared) {
            this.mediaPlayer.reset();
            mediaPlayer.setOption(4, "framedrop", 5);
            mediaPlayer.setOption(4, "min-frames", 25);

            mediaPlayer.setOption(4, "mediacodec", 1);
            mediaPlayer.setOption(4, "mediacodec-auto-rotate", 1);
            mediaPlayer.setOption(4, "mediacodec-handle-resolution-change", 1);
            mediaPlayer.setOption(4, "start-on-prepared", 0);
            this.prepared = false;
        }

        assert this.mediaPlayer != null;

    }

    @Override
    public synchronized void release() {
        if(this.mediaPlayer != null) {
            // Queued checks read mediaPlayer, so they are cleared before it becomes null.
            this.removeAllBufferingMessage();
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            // From here on, setDataSource reports a source error and returns false, so the wrapper
            // cannot play again.
            this.mediaPlayer = null;
            this.prepared = false;
            VideoCacheHelper.shutdown();
        }

    }

    public synchronized void setVolume(float volume) {
        this.volume = volume;
        // The value is stored in any case but passed to the player only while prepared.
        if(this.mediaPlayer != null && this.prepared) {
            this.mediaPlayer.setVolume(volume, volume);
        }

    }

    @Override
    public synchronized void seekTo(int positionMillis) {
        if(this.mediaPlayer != null && this.prepared) {
            this.mediaPlayer.seekTo(positionMillis);
            // Applies the stored volume again; this is also how a volume set while unprepared
            // reaches the player.
            this.mediaPlayer.setVolume(this.volume, this.volume);
        }

    }

    /**
     * Requires a live player: unlike the control methods, the track methods check neither
     * mediaPlayer nor prepared.
     */
    public synchronized IjkTrackInfo[] getTrackInfo() {
        return this.mediaPlayer.getTrackInfo();
    }
    public synchronized void selectTrack(int track) {
        this.mediaPlayer.selectTrack(track);
    }

    public int getSelectedTrack() {
        // Passes 2 as the track type to query; this method is not synchronized.
        return this.mediaPlayer.getSelectedTrack(2);
    }

    @Override
    public String getDataSource() {
        return this.sourceUrl;
    }

    @Override
    public synchronized int getCurrentPosition() {
        // Returns 0 while unprepared; otherwise the long position is narrowed to int.
        return this.mediaPlayer != null && this.prepared?(int)this.mediaPlayer.getCurrentPosition():0;
    }

    @Override
    public synchronized int getDuration() {
        // Returns Integer.MAX_VALUE rather than 0 while unprepared, so position/duration ratios
        // come out near zero instead of dividing by zero.
        return this.mediaPlayer != null && this.prepared?(int)this.mediaPlayer.getDuration():Integer.MAX_VALUE;
    }

    public boolean supportsAudioSession() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public void setDisplay(SurfaceHolder surfaceHolder) {
        if(this.mediaPlayer != null && surfaceHolder != null) {
            this.mediaPlayer.setDisplay(surfaceHolder);
        }

    }

    public void setSurface(Surface surface) {
        // A null holder or surface is ignored rather than clearing the output. setSurface also
        // needs API 14.
        if(this.mediaPlayer != null && surface != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.mediaPlayer.setSurface(surface);
        }

    }

    /**
     * These setters reach only the current native player; a player swapped in by ErrorListener
     * does not carry them.
     */
    public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
        if(this.mediaPlayer != null) {
            this.mediaPlayer.setOnVideoSizeChangedListener(listener);
        }

    }
    /**
     * setDataSourceImpl installs its own prepared listener each time, replacing one set here.
     */
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        if(this.mediaPlayer != null) {
            this.mediaPlayer.setOnPreparedListener(listener);
        }

    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener){
        if(this.mediaPlayer != null){
            this.mediaPlayer.setOnInfoListener(listener);
        }
    }

    private void sendBufferingUpdateMessage(int percent) {
        Logger.e("df", "sendBufferingUpdateMessage, percent=" + percent);
        // Message 3 makes the handler call the buffering listener with this percentage, on the
        // handler's thread.
        Message msg = this.bufferingHandler.obtainMessage(3);
        msg.arg1 = percent;
        this.bufferingHandler.sendMessage(msg);
    }

    private void sendBufferingStartMessage() {
        Logger.e("df", "sendBufferingStartMessage");
        // Each send clears every queued message first, so start, end and check messages replace
        // one another and a pending update is dropped.
        this.bufferingHandler.removeCallbacksAndMessages(null);
        this.bufferingHandler.sendMessage(this.bufferingHandler.obtainMessage(0));
    }

    final void sendBufferingEndMessage() {
        Logger.e("df", "sendBufferingEndMessage");
        this.bufferingHandler.removeCallbacksAndMessages(null);
        this.bufferingHandler.sendMessage(this.bufferingHandler.obtainMessage(1));
    }

    final void sendBufferingCheckMessage() {
        Logger.e("df", "sendBufferingCheckMessage");
        this.bufferingHandler.removeCallbacksAndMessages(null);
        // The 500 ms delay sets the stall-check interval.
        this.bufferingHandler.sendMessageDelayed(this.bufferingHandler.obtainMessage(2), 500L);
    }

    final void removeAllBufferingMessage() {
        Logger.e("df", "removeAllBufferingMessage");
        this.bufferingHandler.removeCallbacksAndMessages(null);
        // After the clear, the handler's reset may queue an end message, so an open stall still
        // has its end reported.
        this.bufferingHandler.reset();
    }
}
