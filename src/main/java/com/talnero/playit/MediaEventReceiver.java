package com.talnero.playit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.talnero.playit.play.base.BasePlayView;

/**
 * The player's media broadcasts: the headset button's play/pause toggle, and audio about to
 * become noisy (headphones unplugged), which pauses.
 */
public class MediaEventReceiver extends BroadcastReceiver {
    final BasePlayView view;

    public MediaEventReceiver(BasePlayView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("splay.action.media.PLAY_TOGGLE".equals(action)) {
            view.onHide();
        } else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            view.onUserPause();
        }
    }
}
