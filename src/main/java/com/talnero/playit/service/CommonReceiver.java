/*
 * Forwards screen-on and user-present broadcasts to PermanentService as a SCREEN_PRESENT action,
 * and treats any other action as a connectivity change. For a connectivity change, it starts
 * CommonService with the ConnChange start type when NetworkUtils reports a connection. It does
 * this at most once per five minutes, using a start time kept in AppPreferences.
 */
package com.talnero.playit.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.talnero.playit.AppPreferences;
import com.talnero.playit.Logger;
import com.talnero.playit.NetworkUtils;
import com.talnero.playit.StartType;

public class CommonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if ("android.intent.action.SCREEN_ON".equals(intent.getAction()) || "android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                Logger.log("CommonReceiver", "user screen on");
                Intent screenIntent = new Intent(context, PermanentService.class);
                screenIntent.setAction("com.talnero.cleanit.action.SCREEN_PRESENT");
                context.startService(screenIntent);
                return;
            }
            Logger.log("CommonReceiver", "network availablity changed event received");
            Pair<Boolean, Boolean> connectPair = NetworkUtils.getConnectedState(context);
            // Either flag being true counts as connected; when both are false the event is only
            // logged.
            if (connectPair.first || connectPair.second) {
                long currentTime = System.currentTimeMillis();
                // Example: with the stored time 120,000 ms ago the event is dropped; at 360,000 ms
                // it passes and the stored time is replaced.
                long lastTime = AppPreferences.getCommonServiceStartTime(context);
                // ignore connectivity events arriving within 5 minutes of the last handled one
                if (currentTime - lastTime < 300000) {
                    Logger.logFormat("CommonReceiver", "ignore too frequently network available event: %d ms", Long.valueOf(currentTime - lastTime));
                    return;
                }
                try {
                    // The time is saved before startService, so if starting the service throws,
                    // the exception is swallowed and the new five-minute window still applies.
                    AppPreferences.setCommonServiceStartTime(context, System.currentTimeMillis());
                    Intent service = new Intent(context, CommonService.class);
                    service.putExtra("StartType", StartType.ConnChange.getValue());
                    context.startService(service);
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            Logger.log("CommonReceiver", "Has no network connection");
        }
    }
}
