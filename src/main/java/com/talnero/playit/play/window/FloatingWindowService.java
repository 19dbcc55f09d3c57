/*
 * Runs the floating video window as a started service. onCreate builds the overlay layout
 * parameters and the window view with its touch and state listeners, then registers a broadcast
 * receiver. The first start intent that carries videos fills the playlist, sizes the window to the
 * video shape, adds it to the window manager, shows the notification and hands the list to the
 * view. Closing removes the view, releases the player through the view and stops the service;
 * returning does the same after opening PlayActivity with the list and position.
 */
package com.talnero.playit.play.window;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.FloatMath;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.talnero.playit.AppContext;
import com.talnero.playit.FloatingWindowControls;
import com.talnero.playit.FloatingWindowReceiver;
import com.talnero.playit.FloatingWindowTouchListener;
import com.talnero.playit.GlobalScanHelper;
import com.talnero.playit.NotificationHelper;
import com.talnero.playit.FloatingWindowAnalytics;
import com.talnero.playit.PlayStateListener;
import com.talnero.playit.PlaylistItem;
import com.talnero.playit.ScreenMetrics;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.play.PlayActivity;

import java.util.ArrayList;
import java.util.List;

public class FloatingWindowService extends Service {

    // 浮窗相关
    private PlayFloatingWindowView floatingView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    /**
     * Only the first non-null start intent is handled; later onStartCommand calls fall straight
     * through to the superclass.
     */
    private boolean firstStart = true;
    private int playMode;

    // 屏幕相关
    private int screenShortSide;
    private int screenLongSide;
    private int windowWidth;
    /**
     * Video height divided by width, used to derive the window height from its width.
     */
    private float scale = 1f;
    /**
     * Fraction of the screen area the initial window covers; see computeWidth.
     */
    private float minScale = 0.1f;

    private BroadcastReceiver actionReceiver;
    private PlayStateListener stateListener;
    private List<PlaylistItem> videoList;
    private int playPosition = 0;
    private String playSource = "floating_window";

    @Override
    public IBinder onBind(Intent intent) {
        return null;    // 不需要绑定
    }

    @Override
    public void onCreate() {
        stateListener = new FloatingWindowControls(this);
        actionReceiver = new FloatingWindowReceiver(this);

        videoList = new ArrayList<PlaylistItem>();
        // 初始化窗口管理器
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        // 设置窗口参数
        windowParams = new WindowManager.LayoutParams();

        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner, so
        // the window starts 40 px in from each edge.
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        // From Android O apps must use TYPE_APPLICATION_OVERLAY instead of TYPE_SYSTEM_ALERT for
        // overlays; either way the overlay permission is needed, and addView below can throw
        // without it.
        windowParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        windowParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input keeps going to whatever lies underneath while the window
        // floats.
        windowParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        windowParams.windowAnimations = com.ushasdit.badoink.player.R.style.window_animstyle;


        windowParams.x = 40;
        windowParams.y = 40;

        // 创建悬浮窗
        floatingView = new PlayFloatingWindowView(this);
        floatingView.setBackgroundColor(Color.BLACK);
        floatingView.setPadding(2, 2, 2, 2);
        floatingView.setOnTouchListener(new FloatingWindowTouchListener(this));
        floatingView.setOnTinyStateListener(stateListener);

        // Paired with unregisterReceivers in onDestroy.
        registerReceivers();

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // firstStart is cleared before the list is checked, so a start that finds no videos still
        // blocks later ones.
        if (firstStart && intent != null) {
            firstStart = false;
            videoList.clear();
            // A view intent resolves to a single item; otherwise the list comes from the shared
            // object store under the key in the extra, together with the start index.
            if (GlobalScanHelper.getInstance().isViewIntent(intent)) {
                VideoDetailItem item = GlobalScanHelper.getInstance().resolveIntent(getApplicationContext(), intent);
                if (item != null) {
                    videoList.add(item);
                }
            } else {
                // 获取电影列表
                List<VideoDetailItem> items = (List<VideoDetailItem>) AppContext.getObject(intent.getStringExtra("play_video_items"));
                if (items != null) {
                    videoList.addAll(items);
                }

                playPosition = intent.getIntExtra("play_video_position", 0);
            }
            if (videoList.isEmpty()) {
                return super.onStartCommand(intent, flags, startId);
            }

            // Parse play mode
            int mode = intent.getIntExtra("play_extra_mode", 0);
            playMode = mode;
            floatingView.setPlayMode(mode);
            floatingView.updateControlBarSize(true);

            // 获取屏幕尺寸，适配浮窗窗口大小
            int width = ScreenMetrics.from(getApplicationContext()).width;
            int height = ScreenMetrics.from(getApplicationContext()).height;
            // Using the short and long sides makes the sizing the same in either orientation.
            screenShortSide = (width > height ? height : width);
            screenLongSide = (height > width ? height : width);

            // 获取当前播放视频的对象
            VideoDetailItem video = (VideoDetailItem) videoList.get(playPosition);
            // A video whose size is not known yet gets the common 16:9 shape.
            scale = video.videoWidth > 0 && video.videoHeight > 0 ? video.videoHeight / (float) video.videoWidth : 9 / 16f;
            // Example: a 1280x720 video gives scale 0.5625; on a 1080x1920 screen computeWidth
            // returns about 607, so the window is 607 by 341 px.
            windowWidth = (int) computeWidth(minScale, scale, screenShortSide, screenLongSide);
            windowParams.width = windowWidth;
            windowParams.height = (int) (windowParams.width * scale);

            try {
                // Only mode 0 adds the window; for other modes the view stays off screen while the
                // notification and playlist are still set up.
                if (playMode == 0) {
                    windowManager.addView(floatingView, windowParams);
                }
            } catch (Exception e) {
                // If the overlay cannot be added, the user gets a toast, the error is reported and
                // the service stops itself.
                Toast.makeText(FloatingWindowService.this, com.ushasdit.badoink.player.R.string.floating_window_error_toast, Toast.LENGTH_SHORT).show();
                FloatingWindowAnalytics.collectFloatingWindowError(this, null, 10);
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }

            showNotification();
            loadVideos();

            FloatingWindowAnalytics.collectFloatingWindowCreate(getApplicationContext(), playMode);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Picks the width whose window, at the given height/width scale, covers min times the screen
     * area: width times width·scale equals short·long·min, so width is the square root of
     * short·long·min/scale. With 1080, 1920, 0.1 and 0.5625 that is √368640, about 607.
     */
    private float computeWidth(float min, float scale, int shortSide, int longSide) {
        float square = shortSide * longSide * min;
        return android.util.FloatMath.sqrt(square / scale);
    }

    @Override
    public void onDestroy() {
        // The view has a parent only while it is still added, so removal is skipped once
        // closeWindow has already taken it down.
        if (floatingView.getParent() != null)
            windowManager.removeView(floatingView);
        // Takes down the notification posted by showNotification.
        stopForeground(true);
        unregisterReceivers();

        super.onDestroy();
    }

    private void loadVideos() {
        if (videoList != null) {
            // The view only receives a playlist when it holds at least one item.
            int videoNum = videoList == null || videoList.isEmpty() ? 0 : videoList.size();
            if (videoNum != 0) {
                floatingView.setPlaylist(videoList, playPosition);
            }
        }
    }

    /**
     * Reads the platform status_bar_height dimension in pixels, or 0 when the platform does not
     * define it.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    // 获取两指之间的距离
    private float getFingerSpacing(MotionEvent event) {
        // Needs at least two pointers down; returns the straight-line distance between pointer 0
        // and pointer 1.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    private void startPlayActivity() {
        Intent intent = new Intent(FloatingWindowService.this, PlayActivity.class);
        // 传递电影列表及项目
        intent.putExtra("play_video_items", AppContext.putObject(videoList));
        intent.putExtra("play_video_position", playPosition);
        intent.putExtra("play_source", playSource);
        // from service must set this
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
        // The activity takes over playback, so the window is closed and the player released right
        // after it starts.
        closeWindow();
    }

    private void closeWindow() {
        // Each stage swallows its own exception, so a failed removal, such as of a view that was
        // never added, still lets the player release and the service stop.
        try {
            if (windowManager != null && floatingView != null)
                windowManager.removeView(floatingView);
        } catch (Exception e) {
        }
        try {
            if (floatingView != null) {
                floatingView.releaseOnDetach(this);
            }
            stopSelf();
        } catch (Exception e) {
        }
    }

    /**
     * Static entry points give outside code the service's private actions and state through an
     * instance.
     */
    public static void performClose(FloatingWindowService service) {
        service.closeWindow();
    }

    public static void performReturn(FloatingWindowService service) {
        service.startPlayActivity();
    }

    public static float getFingerSpacing(FloatingWindowService service, MotionEvent event) {
        return service.getFingerSpacing(event);
    }

    public static WindowManager.LayoutParams getLayoutParams(FloatingWindowService service) {
        return service.windowParams;
    }

    public static int getScreenShortSide(FloatingWindowService service) {
        return service.screenShortSide;
    }

    public static int getScreenLongSide(FloatingWindowService service) {
        return service.screenLongSide;
    }

    public static int getWindowWidth(FloatingWindowService service) {
        return service.windowWidth;
    }

    public static float getScale(FloatingWindowService service) {
        return service.scale;
    }

    public static PlayFloatingWindowView getFloatingView(FloatingWindowService service) {
        return service.floatingView;
    }

    public static WindowManager getWindowManager(FloatingWindowService service) {
        return service.windowManager;
    }

    private void showNotification() {
        // Uses the current item's display name and the play mode for the notification.
        VideoDetailItem video = (VideoDetailItem) videoList.get(playPosition);
        NotificationHelper.showBackgroundNotification(this, playMode, video.getDisplayName());
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        // Both actions go to the receiver built in onCreate with this service.
        filter.addAction("play_action_page_start");
        filter.addAction("play_action_back_activity");
        registerReceiver(actionReceiver, filter);
    }

    private void unregisterReceivers() {
        unregisterReceiver(actionReceiver);
    }
}
