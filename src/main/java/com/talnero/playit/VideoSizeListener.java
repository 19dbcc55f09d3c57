/*
 * Updates the current item's video size when the player reports new dimensions, storing width and
 * height swapped for sideways items. With auto-rotate off, or when the requested orientation
 * already matches the item, the layout and aspect icon are applied. Otherwise the activity is
 * asked to rotate, and the layout is not applied in this call. The bar's orientation and the guide
 * view are updated on every call.
 */
package com.talnero.playit;

import android.app.Activity;

import com.talnero.playit.play.control.PlayNavigationView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Video size changed listener
 */
public class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {
    final PlayNavigationView navigationView;

    public VideoSizeListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        VideoDetailItem item = PlayNavigationView.currentItemOf(navigationView);
        // With no item bound, a fresh VideoDetailItem is used, so the sizes land on an object that
        // is not the view's current item.
        if (item == null) {
            // fall back to a default item
            item = new VideoDetailItem();
        }
        // update item parameters
        if (item.isSideways()) {
            // switch width/height
            item.videoWidth = height;
            // For example, a 1920x1080 report on a sideways item stores width 1080 and height
            // 1920.
            item.videoHeight = width;
        } else {
            // keep same
            item.videoWidth = width;
            item.videoHeight = height;
        }
        // re-apply
        if (!FeatureFlags.isAutoRotateEnabled() || ((Activity) PlayNavigationView.getHostContext(navigationView)).getRequestedOrientation() == item.getScreenOrientation()) {
            // set to visual
            PlayNavigationView.getRenderView(navigationView).applyLayout(item);
            PlayNavigationView.getControlBar(navigationView).setPercentImage(item.groupIndex);
        } else if (FeatureFlags.isAutoRotateEnabled()){
            // rotate to the item's orientation
            ((Activity) PlayNavigationView.getHostContext(navigationView)).setRequestedOrientation(item.getScreenOrientation());
        }
        // notify orientation
        PlayNavigationView.getControlBar(navigationView).updateOrientation(((Activity) PlayNavigationView.getHostContext(navigationView)).getRequestedOrientation());
        PlayNavigationView.showGuideView(navigationView, item.getScreenOrientation());
    }
}
