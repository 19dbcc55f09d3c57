/*
 * Finishes the play activity when a broadcast with the exit action arrives; broadcasts with any
 * other action are ignored.
 */
package com.talnero.playit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnero.playit.play.PlayActivity;

public class PlayExitReceiver extends BroadcastReceiver {

    final PlayActivity activity;

    public PlayExitReceiver(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.talnero.action.EXIT_SELF".equals(intent.getAction())) {
            activity.finish();
        }
    }
}
