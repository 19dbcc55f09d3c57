package com.talnero.playit;

final class ConfigFetchListener implements ConfigCompleteListener<Void> {
    @Override
    public void onComplete(ConfigTask<Void> task) {
        if (task.isSuccessful()) {
            // Fetched values take effect only once activated. A failed fetch leaves the current
            // values in place.
            RemoteConfigClient.getInstance().activateFetched();
            Logger.d(RemoteConfig.logTag, "config refresh");
        }
    }
}
