package com.talnero.playit;

import android.os.Build;

import com.talnero.playit.play.window.PlayFloatingWindowView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * From API 17, rendering start (3) or audio rendering start (10002) ends the preparing state;
 * 10001 carries the video's rotation. Always returns false.
 */
public class FloatingWindowInfoListener implements IMediaPlayer.OnInfoListener {
    final PlayFloatingWindowView view;

    public FloatingWindowInfoListener(PlayFloatingWindowView view) {
        this.view = view;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && (what == 3 || what == 10002)) {
            PlayFloatingWindowView.enterPlayMode(view);
        }
        VideoDetailItem item = (VideoDetailItem) PlayFloatingWindowView.getCurrentItem(view);
        if (what == 10001 && item != null) {
            item.rotation = extra;
        }
        return false;
    }
}
