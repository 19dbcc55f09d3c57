// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings) and their Builder.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    /**
     * This stub's FirebaseRemoteConfig.setConfigSettings ignores these settings, unlike Firebase,
     * which applies them.
     */
    final boolean debugMode;

    FirebaseRemoteConfigSettings(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public static class Builder {
        private boolean debugMode;

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(debugMode);
        }
    }
}
