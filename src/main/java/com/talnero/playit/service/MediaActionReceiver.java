package com.talnero.playit.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.talnero.playit.Analytics2;
import com.talnero.playit.main.MainActivity;

public class MediaActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if ("android.intent.action.MEDIA_BUTTON".equals(action)) {
                KeyEvent event = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                // 1 is KeyEvent.ACTION_UP, so a press toggles once on release rather than on both
                // down and up.
                if (event != null && event.getAction() == 1) {
                    switch (event.getKeyCode()) {
                        // 79 is KEYCODE_HEADSETHOOK and 85 is KEYCODE_MEDIA_PLAY_PAUSE; both map
                        // to a single play/pause toggle.
                        case 79:
                        case 85:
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
            Analytics2.collectNotificationClick(context, "splay.action.media.NEW_VIDEO");
        }
        if (intent != null) {
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required to start an activity from a
            // receiver's context.
            intent.setFlags(268435456);
            context.startActivity(intent);
        }
    }
}
