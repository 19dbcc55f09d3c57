// Stand-in for Firebase Remote Config's client (FirebaseRemoteConfig), under the tree's name.
// The config server can't be reached here: a fetch completes without values and every key reads
// as empty, so the app's local defaults apply.
package com.talnero.playit;

import java.util.Map;

public class RemoteConfigClient {
    private static final RemoteConfigClient INSTANCE = new RemoteConfigClient();

    public static RemoteConfigClient getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
    }

    public void setDefaults(Map<String, Object> defaults) {
    }

    public ConfigTask<Void> fetch(long cacheExpirationSeconds) {
        return new ConfigTask<Void>(false);
    }

    public boolean activateFetched() {
        return false;
    }

    public String getString(String key) {
        return "";
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public double getDouble(String key) {
        return 0d;
    }
}
