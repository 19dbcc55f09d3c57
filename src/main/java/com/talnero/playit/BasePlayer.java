package com.talnero.playit;

/**
 * A player a PlayerController drives. The subclass reports the end of a source and its errors
 * through the notify methods; the controller listens with setPlayerListener.
 */
public abstract class BasePlayer {

    /** Told of the end of the source and of play errors. */
    public interface PlayerListener {
        void onCompletion();

        void onError(int code);
    }

    private PlayerListener playerListener;

    public abstract boolean isPrepared();

    public abstract boolean isPlaybackActive();

    public abstract boolean isLive();

    public abstract void setDataSource(String source);

    public abstract void start();

    public abstract void pause();

    public abstract void reset();

    public abstract void release();

    public abstract void seekTo(int positionMillis);

    public abstract String getDataSource();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public void setPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    /** Buffering start and end; nothing above the player shows them. */
    protected void notifyBufferingStateChanged(boolean buffering) {
    }

    /** Buffered percent; nothing above the player shows it. */
    protected void notifyBufferingUpdate(int percent) {
    }

    protected void notifyCompletion() {
        if (playerListener != null) {
            playerListener.onCompletion();
        }
    }

    protected void notifyError(int code) {
        if (playerListener != null) {
            playerListener.onError(code);
        }
    }

    /** Streams are played through the cache proxy only when this is true; this build plays local files. */
    public boolean isCacheSupported() {
        return false;
    }
}
