package com.talnero.playit.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Pair;

import com.talnero.playit.ConfigSync;
import com.talnero.playit.Logger;
import com.talnero.playit.NetworkUtils;
import com.talnero.playit.StartType;

/**
 * Started by CommonReceiver when the device gets a connection: refreshes the remote config over
 * that network when its refresh policy says it is due, then stops.
 */
public class CommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String startType = intent == null ? null : intent.getStringExtra("StartType");
        Logger.log("CommonService", "start type: " + startType);
        if (StartType.ConnChange.getValue().equals(startType)) {
            Pair<Boolean, Boolean> state = NetworkUtils.getNetworkState(this);
            ConfigSync.syncRemoteConfigByNetwork(this, true, state.second);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
