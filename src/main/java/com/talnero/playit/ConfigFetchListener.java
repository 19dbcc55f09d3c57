/*
 * Completion handler for a Firebase Remote Config fetch: on success it activates the fetched
 * values so later reads see them and logs the refresh, while a failed fetch does nothing.
 */
package com.talnero.playit;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

final class ConfigFetchListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            FirebaseRemoteConfig.getInstance().activateFetched();
            Logger.d(RemoteConfig.logTag, "config refresh");
        }
    }
}
