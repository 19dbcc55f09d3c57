package com.talnero.playit;

/**
 * The player's shared runtime values (the audio session of the playing video, the volume set
 * above the stream maximum, the volume-boost switch), reached as AppConfigHolder.instance,
 * AppConfigHolder.instance.get() / getConfig(), or AppConfigHolder.Companion.getInstance().
 */
public final class AppConfigHolder {
    public static final AppConfigHolder instance = new AppConfigHolder();
    public static final AppConfigHolder Companion = instance;

    private volatile int audioSessionId;
    private volatile int loudVolumeProgress;

    private AppConfigHolder() {}

    public AppConfigHolder getInstance() {
        return this;
    }

    public AppConfigHolder get() {
        return this;
    }

    public AppConfigHolder getConfig() {
        return this;
    }

    public void setAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }

    public void setLoudVolumeProgress(int progress) {
        this.loudVolumeProgress = progress;
    }

    /**
     * Volume above 100% ("loud"), up to 150%; on unless the settings turn it off.
     */
    public boolean isVolumeBoostEnabled() {
        return new PreferenceStore(AppContext.get()).getBoolean("volume_boost", true);
    }
}
