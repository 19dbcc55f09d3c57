/*
 * Base player surface that turns touches, accelerometer readings and media broadcasts into work
 * for its subclasses. The gesture, touch, sensor and broadcast listeners are helper objects built
 * with this view. The static accessors expose its private orientation, sensor-time, gesture and
 * screen-size state to code holding the view. init must run before touches are handled, because it
 * creates the GestureDetector and measures the screen. onResume and onPause register and remove
 * the sensor listener and broadcast receivers as a pair.
 */
package com.talnero.playit.play.base;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.talnero.playit.GestureParams;
import com.talnero.playit.MediaEventReceiver;
import com.talnero.playit.OrientationListener;
import com.talnero.playit.PlayGestureDetector;
import com.talnero.playit.PlayTouchListener;
import com.talnero.playit.ScreenMetrics;
import com.talnero.playit.service.MediaActionReceiver;

public abstract class BasePlayView extends FrameLayout {
    /**
     * Stays UNSPECIFIED until setLastOrientation stores a value.
     */
    private int lastOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private long lastSensorTime = 0L;
    private GestureParams gestureParams;
    private int minScreenSize;
    /**
     * These four listeners are built during field initialization with a reference to this view,
     * before any subclass constructor body has run.
     */
    private GestureDetector.OnGestureListener gestureListener = new PlayGestureDetector(this);
    private View.OnTouchListener touchListener = new PlayTouchListener(this);
    private GestureDetector gestureDetector;
    private SensorEventListener sensorListener = new OrientationListener(this);
    private BroadcastReceiver broadcastReceiver = new MediaEventReceiver(this);

    /**
     * The setters return the stored value, so a caller can assign it and use it in one expression.
     */
    public static int setLastOrientation(BasePlayView view, int orientation) {
        view.lastOrientation = orientation;
        return orientation;
    }

    public static long setLastSensorTime(BasePlayView view, long time) {
        view.lastSensorTime = time;
        return time;
    }

    public static GestureParams getGestureParams(BasePlayView view) {
        return view.gestureParams;
    }

    public static GestureParams setGestureParams(BasePlayView view, GestureParams params) {
        view.gestureParams = params;
        return params;
    }

    /**
     * Stays 0 until init runs.
     */
    public static int getMinScreenSize(BasePlayView view) {
        return view.minScreenSize;
    }

    /**
     * Stays null until init runs.
     */
    public static GestureDetector getGestureDetector(BasePlayView view) {
        return view.gestureDetector;
    }

    public static int getLastOrientation(BasePlayView view) {
        return view.lastOrientation;
    }

    public static long getLastSensorTime(BasePlayView view) {
        return view.lastSensorTime;
    }

    public BasePlayView(Context context) {
        super(context);
    }

    public BasePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(Context context) {
        setBackgroundColor(Color.BLACK);
        gestureDetector = new GestureDetector(context, gestureListener);
        // Touches go to the touch listener, which is separate from the GestureDetector created
        // above.
        setOnTouchListener(touchListener);
        ScreenMetrics screenMetrics = ScreenMetrics.getInstance(context);
        // Taking the shorter side gives the same value in portrait and landscape. On a 1080 by
        // 1920 screen, for example, the result is 1080.
        minScreenSize = Math.min(screenMetrics.screenHeight, screenMetrics.screenWidth);
    }

    public void onResume() {
        registerReceivers();
        SensorManager sensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
        // SENSOR_DELAY_UI requests a rate suited to user interface updates. onPause removes this
        // listener again.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void onPause() {
        unregisterReceivers();
        SensorManager sensorManager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(sensorListener);
    }

    private void registerReceivers() {
        if (broadcastReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("splay.action.media.PLAY_TOGGLE");
            // AUDIO_BECOMING_NOISY is sent when audio is about to move to the speaker, such as
            // when headphones are unplugged.
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            // A priority of 1000 asks to receive ordered broadcasts of these actions ahead of
            // lower-priority receivers.
            filter.setPriority(1000);
            getContext().registerReceiver(broadcastReceiver, filter);
            try {
                AudioManager audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
                ComponentName componentName = new ComponentName(getContext().getPackageName(), MediaActionReceiver.class.getName());
                // Routes media button presses to MediaActionReceiver in this package. A failure
                // here is ignored, and the broadcast receiver registered above stays in place.
                audioManager.registerMediaButtonEventReceiver(componentName);
            } catch (Exception ignored) {
            }
        }
    }

    private void unregisterReceivers() {
        if (broadcastReceiver != null) {
            // A single try covers both steps. If unregisterReceiver throws, as it does for a
            // receiver that is not registered, the media-button unregistration is skipped.
            try {
                getContext().unregisterReceiver(broadcastReceiver);
                AudioManager audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
                ComponentName componentName = new ComponentName(getContext().getPackageName(), MediaActionReceiver.class.getName());
                audioManager.unregisterMediaButtonEventReceiver(componentName);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Hooks each concrete play view must provide. This class declares them but never calls them
     * itself.
     */
    public abstract void onUserPause();

    public abstract void setOrientation(int orientation);

    public abstract void initGestureState(GestureParams params);

    public abstract void onHide();

    public abstract void applyGestureUpdate(GestureParams params);

    public abstract void handleGestureEnd(GestureParams params);

    public abstract boolean canShowGesture();
}
