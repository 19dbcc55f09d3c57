// Stand-in for Firebase's FirebaseInstanceIdService: a plain service; the token service can't be
// reached here, so onTokenRefresh is only called if something starts it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
