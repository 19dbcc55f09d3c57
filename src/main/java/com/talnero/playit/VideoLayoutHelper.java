/*
 * Base class for the view that renders video, covering its size and zoom. Subclasses supply the
 * view and the player hooks. applyLayout sets the view's size from the video and screen dimensions
 * according to the video's group index. zoom and resetZoom scale the view by a factor kept within
 * fixed bounds.
 */
package com.talnero.playit;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class VideoLayoutHelper {
    /**
     * Current zoom factor, kept between 0.25 and 2.5 by zoom.
     */
    protected float scale = 1.0f;
    protected LayoutListener listener;

    public void setListener(LayoutListener listener) {
        this.listener = listener;
    }

    public abstract View getView();

    public abstract void attach(Context context);

    public abstract void attachPlayer(IjkMediaPlayerWrapper player);

    public void applyLayout(VideoDetailItem video) {
        ScreenMetrics screenMetrics = ScreenMetrics.of(this.getView().getContext());
        int screen_width = screenMetrics.width;
        int screen_height = screenMetrics.height;
        int width = video.videoWidth;
        int height = video.videoHeight;
        double video_aspect_ratio = width * 1.0 / height;
        double screen_aspect_ratio = screen_width * 1.0 / screen_height;
        int w = 0;
        int h = 0;
        // The view must sit in a FrameLayout, since its params are cast to
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getView().getLayoutParams();
        switch (video.groupIndex) {
            case 0:
                // Fit the video inside the screen, keeping its aspect ratio
                if (video_aspect_ratio >= screen_aspect_ratio) {
                    w = screen_width;
                    // On a 1920×1080 screen, a 1280×720 video has the same ratio, so it gets 1920
                    // wide and 1920/1280×720 = 1080 high.
                    h = (int) (screen_width * 1.0 / width * height);
                } else if (video_aspect_ratio < screen_aspect_ratio) {
                    // A 640×480 video is narrower than the screen, so its height fills it:
                    // 1080/480×640 = 1440 wide by 1080 high.
                    w = (int) (screen_height * 1.0 / height * width);
                    h = screen_height;
                }
                break;
            case 1:
                // Stretch to the full screen
                w = screen_width;
                h = screen_height;
                break;
            // Any other group index leaves both sizes at 0.
            default:
                break;
        }
        // The rotation from setRotation below is applied to the laid-out view, so a sideways video
        // gets its width and height swapped to fill the screen once rotated.
        if (video.isSideways() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            params.width = h;
            params.height = w;
        } else {
            params.width = w;
            params.height = h;
        }

        params.gravity = Gravity.CENTER;
        this.getView().setLayoutParams(params);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.getView().setRotation(video.rotation);
        }
    }

    public abstract boolean isReady();

    public abstract void setCoverVisible(boolean visible);

    public int zoom(float delta) {
        int scalePercent = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.scale += delta;
            if (this.scale > 2.5f) {
                this.scale = 2.5f;
            } else if (this.scale < 0.25f) {
                this.scale = 0.25f;
            }
            View view = this.getView();
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        // The result is the new scale as a percent, negative when shrinking: from 1.0, delta 0.05
        // gives 105 and delta -0.1 gives -90. Below API 14 the scale stays put, so the result is
        // ±100 × the unchanged scale.
        scalePercent = (int) ((delta >= 0 ? 100 : -100) * scale);
        return scalePercent;
    }

    public void resetZoom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.scale = 1.0f;
            View view = this.getView();
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
