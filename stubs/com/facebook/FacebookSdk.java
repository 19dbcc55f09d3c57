// Stand-in for the Facebook SDK's FacebookSdk: the sign-in and share service can't be reached here;
// it only remembers that it was initialised and the application id it was given.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile boolean initialized;
    private static volatile String applicationId;

    public static void sdkInitialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }
}
