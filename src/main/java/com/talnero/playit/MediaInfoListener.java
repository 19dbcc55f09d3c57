/*
 * Reacts to player info events. On newer platforms it switches the navigation view into play mode,
 * and it writes rotation values onto the current video item.
 */
package com.talnero.playit;

import android.os.Build;

import com.talnero.playit.play.control.PlayNavigationView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaInfoListener implements IMediaPlayer.OnInfoListener {
    final PlayNavigationView view;

    public MediaInfoListener(PlayNavigationView view) {
        this.view = view;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // From API 17 on, play mode starts on info codes 3 or 10002; older platforms start it from
        // MediaPreparedListener instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (what == 3 || what == 10002) {
                PlayNavigationView.enterPlayMode(this.view);
            }
        }
        // 10001: rotation info, extra carries the angle
        if (what == 10001) {
            VideoDetailItem currentItem = PlayNavigationView.currentItemOf(this.view);
            if (null == currentItem) {
                currentItem = new VideoDetailItem();
            }
            // VideoLayoutHelper.applyLayout passes this rotation to setRotation when it lays out
            // the video view.
            currentItem.rotation = extra;
        }
        return false;
    }
}
