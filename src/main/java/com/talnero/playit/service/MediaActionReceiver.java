package com.talnero.playit.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.talnero.playit.BaseAnalytics;
import com.talnero.playit.main.MainActivity;

public class MediaActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if ("android.intent.action.MEDIA_BUTTON".equals(action)) {
                KeyEvent event = intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                // Only ACTION_UP is handled, so a press toggles once on release rather than on both
                // down and up.
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    switch (event.getKeyCode()) {
                        // The headset hook and the play/pause key both map to a single play/pause
                        // toggle.
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            // Stops lower-priority receivers of the ordered media-button broadcast
                            // from handling the same key.
                            abortBroadcast();
                            context.sendBroadcast(new Intent("splay.action.media.PLAY_TOGGLE"));
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            handleAction(context, action);
        }
    }

    private void handleAction(Context context, String action) {
        Intent intent = null;
        // Only NEW_VIDEO opens an activity; other actions leave intent null and do nothing.
        if ("splay.action.media.NEW_VIDEO".equals(action)) {
            intent = new Intent(context, MainActivity.class);
            BaseAnalytics.collectNotificationClick(context, "splay.action.media.NEW_VIDEO");
        }
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
