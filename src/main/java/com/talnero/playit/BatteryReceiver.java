/*
 * Turns battery-changed broadcasts into a level value for the play activity's navigation view.
 * Other actions, and a missing navigation view, are ignored.
 */
package com.talnero.playit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnero.playit.play.PlayActivity;

public class BatteryReceiver extends BroadcastReceiver {
    final PlayActivity activity;

    public BatteryReceiver(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            // The percentage is truncated to an int first, then mapped linearly: level 50 of 100
            // gives 5000/10000 = 0.5, ×41/64 ×10000 = 3203.125, +1718.75 = 4921; 0% gives 1718 and
            // 100% gives 8125.
            int clipLevel = (int) (level * 100 / scale * 100 / 10000.0f * 41.0f / 64.0f * 10000.0f + 1718.75f);
            if (PlayActivity.getNavigationView(activity) != null) {
                PlayActivity.getNavigationView(activity).setBatteryViewPower(clipLevel);
            }
        }
    }
}
