/*
 * Enters play mode once the player is prepared, but only below API 17. From API 17,
 * MediaInfoListener does this on its info codes, so each platform level uses exactly one of the
 * two paths.
 */
package com.talnero.playit;

import android.os.Build;

import com.talnero.playit.play.control.PlayNavigationView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaPreparedListener implements IMediaPlayer.OnPreparedListener {
    final PlayNavigationView view;

    public MediaPreparedListener(PlayNavigationView view) {
        this.view = view;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            PlayNavigationView.enterPlayMode(this.view);
        }
    }
}
