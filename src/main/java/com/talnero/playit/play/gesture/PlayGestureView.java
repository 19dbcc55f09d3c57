/*
 * Turns gesture parameters into volume, brightness, seek and zoom changes and shows a matching
 * bubble bar for each. Each adjust method checks its feature flag, clamps and applies the value,
 * and updates one child bar. It then posts a message of type 0 to 3 to the handler, clearing
 * queued ones first. bubbleBarShown is the shared state: it is set on show and checked on hide,
 * and both are reached through the static forwarders at the end.
 */
package com.talnero.playit.play.gesture;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.talnero.playit.AppConfigHolder;
import com.talnero.playit.AppPreferences;
import com.talnero.playit.FeatureFlags;
import com.talnero.playit.GestureMessageHandler;
import com.talnero.playit.GestureParams;
import com.talnero.playit.Logger;
import com.talnero.playit.PlayAnalytics;
import com.talnero.playit.PlaybackTimeCalculator;
import com.talnero.playit.ScreenBrightnessHelper;
import com.talnero.playit.VolumeHelper;
import com.talnero.playit.play.base.BaseProgressControlBar;
import com.ushasdit.badoink.player.R;

public class PlayGestureView extends FrameLayout {
    /**
     * Kept from initView and cast to Activity when volume and brightness are set, so the view must
     * be created with an Activity context.
     */
    private Context context;

    private VolumeProgressBar volumeBar;
    private BaseProgressControlBar brightnessBar;
    private VideoProgressBar videoProgressBar;
    private BaseProgressControlBar zoomBar;

    /**
     * Built with this view; every message type posted below goes through it.
     */
    private Handler handler = new GestureMessageHandler(this);
    /**
     * Stays true from setBubbleBarShow until setBubbleBarHide, so a hide with nothing shown starts
     * no fade-out.
     */
    private boolean bubbleBarShown = false;

    public PlayGestureView(Context context) {
        super(context);
        initView(context);
    }

    public PlayGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        this.context = context;
        LayoutInflater.from(context)
                .inflate(R.layout.play_control_bubble_view, this);

        volumeBar = (VolumeProgressBar) findViewById(R.id.play_bar_volume_content);
        brightnessBar = (BaseProgressControlBar) findViewById(R.id.play_bar_brightness_content);
        videoProgressBar = (VideoProgressBar) findViewById(R.id.play_bar_progress_content);
        zoomBar = (BaseProgressControlBar) findViewById(R.id.play_bar_zoom_content);
    }

    public void setMaxVolumeProgress(int maxProgress) {
        volumeBar.setMaxProgress(maxProgress);
    }

    public int adjustVolume(GestureParams params) {
        // When the volume gesture is disabled, returns -1 and leaves the stream and the bar
        // unchanged.
        if (!FeatureFlags.isVolumeGestureEnabled()) {
            return -1;
        }

        // Example: startVolume 5, maxStreamVolume 15 and deltaPercent 20 give 5 + 15 * 20 / 100 =
        // 8.
        float volume = params.startVolume + params.maxStreamVolume * params.deltaPercent / 100.0f;
        // The ceiling can lie above the stream maximum when maxVolumePercent exceeds 100; with 150
        // and a stream maximum of 15 it is 22.5.
        float maxVolume = params.maxStreamVolume * 1.0f * params.maxVolumePercent / 100.0f;
        if (volume > maxVolume) {
            volume = maxVolume;
        } else if (volume < 0) {
            volume = 0;
        }

        // Progress is relative to the stream maximum, so it can pass 100: a volume of 8 gives 53
        // and a volume of 20 gives 133.
        int progress = (int) (volume * 100 / params.maxStreamVolume);
        // The comparison uses the truncated value, so 15.5 with a maximum of 15 still takes this
        // branch and sets 15.
        if ((int) volume <= params.maxStreamVolume) {
            VolumeHelper.setStreamVolume((Activity) context, (int) volume);
        } else {
            // Above the stream maximum: remind the user at most every 3 seconds
            if (System.currentTimeMillis() - AppPreferences.getLastShowLoudVolumeRemindTime() > 3000) {
                AppPreferences.setLastShowLoudVolumeRemindTime(System.currentTimeMillis());
                Toast.makeText(context, R.string.play_loud_volume_remind, Toast.LENGTH_SHORT)
                        .show();
            }

            // Past the maximum, the stream is pinned at its top and the excess is kept only as
            // progress in the shared config, such as 133.
            VolumeHelper.setStreamVolume((Activity) context, params.maxStreamVolume);
            AppConfigHolder.instance.get().setLoudVolumeProgress(progress);
        }

        volumeBar.setProgress(progress);
        postControlMessage(0, true);

        Logger.log("UI.PlayGestureView", "onVolumeControl:" + progress);
        // Returns the clamped volume truncated to int, which can exceed maxStreamVolume in the
        // loud range.
        return (int) volume;
    }

    public int adjustBrightness(GestureParams params) {
        int brightness;
        // When disabled, the start brightness is returned as is, and neither the screen nor the
        // bar is touched.
        if (!FeatureFlags.isBrightnessGestureEnabled()) {
            brightness = params.startBrightness;
        } else {
            // Example: start 100, max 255 and delta 10 give 100 + 25.5 = 125.5, truncated to 125;
            // the clamp then keeps the value within 0 to maxBrightness.
            brightness = (int) (params.startBrightness + params.maxBrightness * params.deltaPercent / 100.0f);
            if (brightness > params.maxBrightness) {
                brightness = params.maxBrightness;
            } else if (brightness < 0) {
                brightness = 0;
            }
            ScreenBrightnessHelper.setScreenBrightness((Activity) context, brightness);

            // A brightness of 125 out of 255 yields 49 on the bar.
            int progress = (int) (brightness * 100.0f / params.maxBrightness);
            brightnessBar.setProgress(progress);
            postControlMessage(1, true);

            Logger.log("UI.PlayGestureView", "onBrightnessControl:" + brightness);
        }
        return brightness;
    }

    public void adjustProgress(GestureParams params) {
        // Returns early on a disabled flag or null params, and seekPosition is then not written.
        if (!FeatureFlags.isProgressGestureEnabled() || params == null) {
            return;
        }

        // The seek target is written back into params, so the caller can read it after this call.
        params.seekPosition = PlaybackTimeCalculator.calculateSeekTarget(params.deltaPercent, params.startPosition, params.duration);
        // deltaPercent is passed as the direction, so its sign picks the forward or backward icon.
        videoProgressBar.setProgress(params.deltaPercent, params.seekPosition, params.duration);
        postControlMessage(2, true);
        // Reports the target as a percentage of the duration; 30000 of 120000 gives 25.
        PlayAnalytics.reportGestureProgress(context, (int) (params.seekPosition * 100.0f / params.duration));

        Logger.log("UI.PlayGestureView", "onProgressControl:" +params.deltaPercent);
    }

    public void adjustZoom(int value) {
        if (!FeatureFlags.isZoomGestureEnabled()) {
            return;
        }
        // The value goes to the bar unclamped; this method only shows the zoom and does not apply
        // it.
        zoomBar.setProgress(value);
        postControlMessage(3, true);

        Logger.log("UI.PlayGestureView", "onZoomControl:" + value);
    }

    private void postControlMessage(int type, boolean clear) {
        postControlMessageDelayed(type, clear, 0);
    }

    private void postControlMessageDelayed(int type, boolean clear, long delayTime) {
        // Dropping every queued message of types 0 to 4 leaves only the new one pending, so an
        // older show or hide cannot fire after it.
        if (clear) {
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.removeMessages(3);
            handler.removeMessages(4);
        }
        handler.sendEmptyMessageDelayed(type, delayTime);
    }

    private void setBubbleBarHide() {
        if (bubbleBarShown) {
            bubbleBarShown = false;
            // Fades only the alpha to zero: visibility stays VISIBLE, and fillAfter holds the
            // transparent state until the next show clears it.
            setVisibleByAnim(this, false);
        }
    }

    private void setBubbleBarShow(int type) {
        bubbleBarShown = true;
        // Hiding every bar and clearing its animation resets any held fade, so only the chosen bar
        // appears.
        setInvisibleNow(this);
        setInvisibleNow(volumeBar);
        setInvisibleNow(brightnessBar);
        setInvisibleNow(videoProgressBar);
        setInvisibleNow(zoomBar);

        // The container becomes visible at once; only the chosen child fades in.
        setVisibility(View.VISIBLE);
        // 0: volume, 1: brightness, 2: progress, 3: zoom
        switch (type) {
            case 0:
                setVisibleByAnim(volumeBar, true);
                break;
            case 1:
                setVisibleByAnim(brightnessBar, true);
                break;
            case 2:
                setVisibleByAnim(videoProgressBar, true);
                break;
            case 3:
                setVisibleByAnim(zoomBar, true);
                break;
            default:
                // For any other type the container fades in while all four bars stay invisible.
                setVisibleByAnim(this, true);
                break;
        }
    }

    private void setVisibleByAnim(View view, boolean show) {
        AlphaAnimation animation = show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        // The fade lasts 500 ms, and fillAfter keeps the final alpha after it ends.
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        // Visibility is set to VISIBLE in both directions, so hiding relies on alpha alone.
        view.setVisibility(View.VISIBLE);
    }

    private void setInvisibleNow(View view) {
        view.setVisibility(View.INVISIBLE);
        view.clearAnimation();
    }

    /**
     * These static forwarders let code outside the class reach the private hide, show and post
     * methods.
     */
    public static void hideBubbleBar(PlayGestureView barView) {
        barView.setBubbleBarHide();
    }

    public static void showBubbleBar(PlayGestureView barView, int what) {
        barView.setBubbleBarShow(what);
    }

    public static void sendDelayedMessage(PlayGestureView barView, int what, boolean clear, long delayTime) {
        barView.postControlMessageDelayed(what, clear, delayTime);
    }
}
