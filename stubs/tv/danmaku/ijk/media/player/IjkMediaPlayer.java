// Stand-in for ijkplayer's IjkMediaPlayer, a native decoder that can't run here. It decodes
// nothing: it opens the file, reads its duration, size and rotation from
// android.media.MediaMetadataRetriever (which Robolectric serves from the metadata a run or test
// registers with ShadowMediaMetadataRetriever) and plays by the clock.
// - Callbacks (info, size, completion) come on the looper of the thread that built the player;
//   onPrepared comes on the thread that calls prepareAsync, so a caller may wait for it anywhere.
// - A source that can't be opened throws from setDataSource; prepareAsync without one throws.
// - After prepare: onPrepared, then info 10001 (rotation), the video size, then info 3 (10002 for
//   a file without video).
// - While started the position follows SystemClock; pause holds it, seekTo moves it; completion
//   is reported once when the position reaches the duration.
// - reset, release and a new setDataSource drop the old source's pending callbacks.
// - The track info lists one video and one audio track.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer {
    private static final int TRACK_VIDEO = 1;
    private static final int TRACK_AUDIO = 2;

    private final Handler eventHandler;

    private volatile OnPreparedListener onPreparedListener;
    private volatile OnCompletionListener onCompletionListener;
    private volatile OnInfoListener onInfoListener;
    private volatile OnVideoSizeChangedListener onVideoSizeChangedListener;

    /** Bumped whenever the source goes away, so callbacks posted for an old source are dropped. */
    private int generation;
    private boolean hasSource;
    private boolean prepared;
    private boolean playing;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private int rotation;
    private boolean hasVideo;
    /** Position when playback last started, paused or sought. */
    private long basePosition;
    /** SystemClock.uptimeMillis() when playback last started. */
    private long baseTime;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        eventHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    public int getAudioSessionId() {
        return 0;
    }

    public void setDataSource(String path) throws IOException {
        String filePath = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
        File file = new File(filePath);
        if (!file.isFile() || !file.canRead()) {
            throw new IOException("can't open " + path);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            openSource(retriever);
        } catch (RuntimeException e) {
            throw new IOException("can't open " + path, e);
        } finally {
            releaseQuietly(retriever);
        }
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            setDataSource(uri.getPath());
            return;
        }
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new IOException("can't open " + uri);
        }
        stream.close();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            openSource(retriever);
        } catch (RuntimeException e) {
            throw new IOException("can't open " + uri, e);
        } finally {
            releaseQuietly(retriever);
        }
    }

    private synchronized void openSource(MediaMetadataRetriever retriever) {
        dropSource();
        duration = readLong(retriever, MediaMetadataRetriever.METADATA_KEY_DURATION);
        videoWidth = (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        videoHeight = (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        rotation = (int) readLong(retriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        hasVideo = videoWidth > 0 && videoHeight > 0
                || "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
        hasSource = true;
    }

    private static long readLong(MediaMetadataRetriever retriever, int key) {
        try {
            return Long.parseLong(retriever.extractMetadata(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    public void prepareAsync() {
        OnPreparedListener listener;
        final int gen;
        synchronized (this) {
            if (!hasSource) {
                throw new IllegalStateException("no data source");
            }
            prepared = true;
            listener = onPreparedListener;
            gen = generation;
        }
        if (listener != null) {
            listener.onPrepared(this);
        }
        post(gen, new Runnable() {
            @Override
            public void run() {
                OnInfoListener info = onInfoListener;
                if (info != null) {
                    info.onInfo(IjkMediaPlayer.this, 10001, rotation);
                }
                OnVideoSizeChangedListener size = onVideoSizeChangedListener;
                if (size != null && hasVideo) {
                    size.onVideoSizeChanged(IjkMediaPlayer.this, videoWidth, videoHeight, 1, 1);
                }
                info = onInfoListener;
                if (info != null) {
                    info.onInfo(IjkMediaPlayer.this, hasVideo ? 3 : 10002, 0);
                }
            }
        });
    }

    public synchronized void start() {
        if (!prepared || playing) {
            return;
        }
        if (basePosition >= duration) {
            basePosition = 0;
        }
        playing = true;
        baseTime = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    public synchronized void pause() {
        if (playing) {
            basePosition = position();
            playing = false;
            eventHandler.removeCallbacks(completionCheck);
        }
    }

    public synchronized void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        basePosition = Math.max(0, Math.min(msec, duration));
        baseTime = SystemClock.uptimeMillis();
        if (playing) {
            scheduleCompletion();
        }
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized long getCurrentPosition() {
        return prepared ? position() : 0;
    }

    public synchronized long getDuration() {
        return prepared ? duration : 0;
    }

    private long position() {
        if (!playing) {
            return basePosition;
        }
        return Math.min(duration, basePosition + SystemClock.uptimeMillis() - baseTime);
    }

    private void scheduleCompletion() {
        eventHandler.removeCallbacks(completionCheck);
        eventHandler.postDelayed(completionCheck, Math.max(0, duration - position()));
    }

    /** Runs on the event looper when the position should have reached the end. */
    private final Runnable completionCheck = new Runnable() {
        @Override
        public void run() {
            OnCompletionListener listener;
            synchronized (IjkMediaPlayer.this) {
                if (!playing) {
                    return;
                }
                if (position() < duration) {
                    scheduleCompletion();
                    return;
                }
                playing = false;
                basePosition = duration;
                listener = onCompletionListener;
            }
            if (listener != null) {
                listener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    private void post(final int gen, final Runnable event) {
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (IjkMediaPlayer.this) {
                    if (gen != generation) {
                        return;
                    }
                }
                event.run();
            }
        });
    }

    private void dropSource() {
        generation++;
        eventHandler.removeCallbacksAndMessages(null);
        hasSource = false;
        prepared = false;
        playing = false;
        basePosition = 0;
        duration = 0;
    }

    public synchronized void reset() {
        dropSource();
    }

    public synchronized void release() {
        dropSource();
        onPreparedListener = null;
        onCompletionListener = null;
        onInfoListener = null;
        onVideoSizeChangedListener = null;
    }

    public synchronized IjkTrackInfo[] getTrackInfo() {
        if (!prepared) {
            return new IjkTrackInfo[0];
        }
        return new IjkTrackInfo[]{new IjkTrackInfo(TRACK_VIDEO), new IjkTrackInfo(TRACK_AUDIO)};
    }

    /** There is one track of each kind, so there is nothing to switch to. */
    public void selectTrack(int track) {
    }

    public synchronized int getSelectedTrack(int trackType) {
        if (!prepared) {
            return -1;
        }
        return trackType == TRACK_AUDIO ? 1 : trackType == TRACK_VIDEO ? 0 : -1;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Local files need no buffering, so there are no buffering updates. */
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    /** Nothing fails once a source is open, so no error is reported later. */
    public void setOnErrorListener(OnErrorListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }
}
