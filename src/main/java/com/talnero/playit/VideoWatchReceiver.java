/*
 * Listens for the VIDEO_WATCH broadcast and forwards its type extra and list extra to the main
 * fragment's refresh handler. Broadcasts with any other action are ignored.
 */
package com.talnero.playit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class VideoWatchReceiver extends BroadcastReceiver {
    final MainFragment host;

    public VideoWatchReceiver(MainFragment host) {
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.talnero.action.VIDEO_WATCH".equals(intent.getAction())) {
            return;
        }

        // A missing type arrives as -1 and a missing list as null, and both are forwarded as they
        // are.
        int type = intent.getIntExtra("type", -1);
        List list = (List) intent.getSerializableExtra("extra");

        MainFragment.applyRefreshEventOf(host, type, list);
    }
}
