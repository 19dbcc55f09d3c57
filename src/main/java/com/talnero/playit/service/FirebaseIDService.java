/*
 * Logs the current Firebase instance ID token on each refresh, after the base class's own
 * handling.
 */
package com.talnero.playit.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.talnero.playit.Logger;

public class FirebaseIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        Logger.log("FirebaseIDService", "onTokenRefresh " + FirebaseInstanceId.getInstance().getToken());
    }
}
