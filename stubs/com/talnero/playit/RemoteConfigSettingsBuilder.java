// Stand-in for Firebase Remote Config's settings builder (FirebaseRemoteConfigSettings.Builder),
// under the tree's name.
package com.talnero.playit;

public class RemoteConfigSettingsBuilder {
    private boolean debugMode;

    public RemoteConfigSettingsBuilder setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public RemoteConfigSettings build() {
        return new RemoteConfigSettings(debugMode);
    }
}
