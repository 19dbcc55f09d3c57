/*
 * Turns await-view actions into handler messages on the PlayNavigationView. Replay posts code 24
 * and next posts code 25. A playlist selection sends code 26 with the list in obj and the start
 * index in arg1. MessageHandler acts on these codes only while the play state is awaiting.
 */
package com.talnero.playit;

import android.os.Message;

import com.talnero.playit.play.control.PlayNavigationView;

import java.util.List;

/**
 * Await view listener
 */
public class AwaitViewListener implements PlayAwaitListener {
    final PlayNavigationView navigationView;

    public AwaitViewListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onReplay() {
        PlayNavigationView.postMessage(navigationView,24);
    }

    @Override
    public void onNext() {
        PlayNavigationView.postMessage(navigationView,25);
    }

    @Override
    public void onSelect(List<PlaylistItem> list, int index) {
        Message message = PlayNavigationView.getHandler(navigationView).obtainMessage(26);
        message.obj = list;
        message.arg1 = index;
        message.sendToTarget();
    }
}
