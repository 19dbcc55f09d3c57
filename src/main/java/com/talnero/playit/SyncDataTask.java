package com.talnero.playit;

import com.talnero.playit.main.MainActivity;

/**
 * Started by MainActivity on a named worker thread: fetches the remote config, whose values take
 * effect once the fetch completes (ConfigFetchListener).
 */
public class SyncDataTask extends NamedTask {
    final MainActivity activity;

    public SyncDataTask(MainActivity activity, String threadName) {
        super(threadName);
        this.activity = activity;
    }

    @Override
    public void execute() {
        RemoteConfig.fetchConfig();
    }
}
