package com.talnero.playit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Pair;

import com.talnero.playit.main.MainActivity;

/**
 * Registered by MainActivity for CONNECTIVITY_ACTION: once a wifi or mobile connection is up, the
 * cloud configs are refreshed by the policy of that network type.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public ConnectivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        Pair<Boolean, Boolean> state = NetworkUtils.getNetworkState(context);
        if (state.first || state.second) {
            ConfigSync.syncRemoteConfigByNetwork(context.getApplicationContext(), true, state.second);
        }
    }
}
