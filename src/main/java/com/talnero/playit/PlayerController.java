/*
 * Plays playlist items on one player. openVideo records the item and submits a blocking prepare to
 * a lazily built executor, and the result is posted back to the main-thread handler. That result,
 * seekTo and start share the prepared flag, the pending seek and the current item.
 * setPlayerBuilder must come first because it supplies the player, and setPlaylistManager must
 * come before openVideo or setPlaylist.
 */
package com.talnero.playit;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Plays the items of a playlist on the player a PlayerBuilder gives it. An item is prepared on a
 * PlayTask worker (the player's setDataSource blocks until prepared); everything it reports goes
 * to the PlaybackListener and ControllerEventListener on the main thread.
 */
public class PlayerController {
    private static final String TAG = "PlayerController";
    private static final long PROGRESS_INTERVAL = 500L;

    private final Context context;
    /**
     * Bound to the main looper, so prepare results and progress reports run on the main thread
     * whatever thread the prepare ran on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerBuilder builder;
    private BasePlayer player;
    private PlaybackListener playbackListener;
    private ControllerEventListener eventListener;
    private PlaylistController playlist;
    private ExecutorService executor;
    private PlayTask prepareTask;
    private PlaylistItem currentItem;
    private boolean prepared;
    private int pendingPosition;

    /**
     * Reposts itself even when the null checks skip the report, so only stopProgress ends the
     * loop; at 500 ms, 10 s of play yields about 20 reports.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (eventListener != null && currentItem != null && player != null) {
                eventListener.onProgress(currentItem.getId(), player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public PlayerController(Context context) {
        this.context = context;
    }

    public void setPlayerBuilder(PlayerBuilder builder) {
        this.builder = builder;
        this.player = builder.getPlayer();
        // Completion and error both stop the progress loop before the listener hears of them.
        player.setPlayerListener(new BasePlayer.PlayerListener() {
            @Override
            public void onCompletion() {
                stopProgress();
                if (playbackListener != null) {
                    playbackListener.onCompletion();
                }
            }

            @Override
            public void onError(int code) {
                stopProgress();
                if (playbackListener != null) {
                    playbackListener.onError(currentItem, code);
                }
            }
        });
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }

    public void setControllerEventListener(ControllerEventListener listener) {
        this.eventListener = listener;
    }

    public void setPlaylistManager(PlaylistController playlist) {
        this.playlist = playlist;
    }

    public void setPlaylist(List<? extends PlaylistItem> items, PlaylistItem current) {
        playlist.setPlaylist(items, current);
    }

    /**
     * Makes the item current and prepares it; a prepare still running for the previous item is
     * cancelled. Playback itself starts with start() once the player shows the first frame.
     */
    public void openVideo(final PlaylistItem item) {
        // Cancelling first and resetting prepared and pendingPosition keeps a seek or start meant
        // for the old item from carrying over.
        cancelPrepare();
        stopProgress();
        prepared = false;
        pendingPosition = 0;
        currentItem = item;
        playlist.setCurrent(item);
        if (playbackListener != null) {
            playbackListener.onPreparing(item);
        }
        final PlayTask task = new PlayTask() {
            @Override
            public void start() {
                runTask();
            }

            @Override
            public void runTask() {
                // Blocks on the executor thread; only the boolean read here crosses to the main
                // thread.
                player.setDataSource(item.getFilePath());
                final boolean ok = player.isPrepared();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A newer openVideo, stop or release cancels this task, so a late result
                        // for an old item is dropped and changes no state.
                        if (isCancelled()) {
                            return;
                        }
                        prepareTask = null;
                        if (ok) {
                            prepared = true;
                            // Only a positive position is applied, so a seekTo(0) made before
                            // prepare causes no seek.
                            if (pendingPosition > 0) {
                                player.seekTo(pendingPosition);
                            }
                        } else if (playbackListener != null) {
                            // A failed prepare is reported as code -2 and prepared stays false, so
                            // start() keeps doing nothing.
                            playbackListener.onError(item, -2);
                        }
                    }
                });
            }
        };
        // The first task builds the executor and later opens reuse it; release shuts it down and
        // clears it so the next open builds a new one.
        if (executor == null) {
            executor = task.createExecutor();
        }
        prepareTask = task;
        task.setFuture(executor.submit(new Runnable() {
            @Override
            public void run() {
                // Checked again on the worker, so a task cancelled while still queued never calls
                // setDataSource.
                if (!task.isCancelled()) {
                    task.start();
                }
            }
        }));
    }

    /**
     * Before the item is prepared the position is kept and applied once it is.
     */
    public void seekTo(int positionMillis) {
        // Before prepare only the latest position survives: seekTo(3000) then seekTo(8000) applies
        // 8000, with no onSeekTo report.
        if (prepared) {
            player.seekTo(positionMillis);
            if (playbackListener != null) {
                playbackListener.onSeekTo(currentItem, positionMillis);
            }
        } else {
            pendingPosition = positionMillis;
        }
    }

    public void start() {
        if (!prepared) {
            return;
        }
        requestAudioFocus();
        player.start();
        if (playbackListener != null) {
            playbackListener.onPlay(currentItem, false);
        }
        // Removing any posted runnable first keeps a repeated start from running two loops at
        // double the rate.
        stopProgress();
        handler.post(progressTask);
    }

    public void resume() {
        start();
    }

    public void pause() {
        player.pause();
        stopProgress();
        if (playbackListener != null) {
            playbackListener.onPause(currentItem);
        }
    }

    /**
     * Leaves the player untouched; clearing prepared makes start a no-op until openVideo prepares
     * again.
     */
    public void stop() {
        cancelPrepare();
        stopProgress();
        prepared = false;
    }

    /** True only while the player is actually playing. */
    public boolean isPlaying() {
        return player != null && player.isPlaybackActive();
    }

    public int getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null ? player.getDuration() : -1;
    }

    /** The host page went to the background; playing or paused, the player is kept as it is. */
    public void onHostPause() {
        Logger.d(TAG, "onHostPause, playing=" + isPlaying());
    }

    /**
     * stop() runs first so a posted prepare result is dropped; shutdownNow then interrupts the
     * worker and discards queued tasks.
     */
    public void release(Context context) {
        stop();
        if (player != null) {
            player.release();
        }
        abandonAudioFocus();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void cancelPrepare() {
        if (prepareTask != null) {
            prepareTask.cancel();
            prepareTask = null;
        }
    }

    private void stopProgress() {
        handler.removeCallbacks(progressTask);
    }

    private void requestAudioFocus() {
        if (builder != null && builder.isAudioFocus()) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Requested on every start for the music stream with full gain; playback starts
            // whatever the request returns.
            audioManager.requestAudioFocus(builder.getAudioFocusListener(), AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void abandonAudioFocus() {
        if (builder != null && builder.isAudioFocus()) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(builder.getAudioFocusListener());
        }
    }
}
