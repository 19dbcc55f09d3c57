// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings), under the tree's name.
package com.talnero.playit;

public class RemoteConfigSettings {
    final boolean debugMode;

    RemoteConfigSettings(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
