/*
 * Base activity that gives its subclasses shared lifecycle behaviour: logging of each callback, a
 * portrait lock and status-bar colour, analytics resume and pause hooks, a session start time, a
 * remote config sync, and a static count of live instances. It also listens for local broadcasts
 * that can finish it. The receiver is registered in onCreate and unregistered in onDestroy, and an
 * atomic flag makes each of these run at most once per instance.
 */
package com.talnero.playit;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseFragmentActivity extends BaseActivity {
    /**
     * Incremented in onCreate and decremented in onDestroy, so it counts instances that were
     * created and not yet destroyed. It is not synchronized and depends on lifecycle callbacks all
     * running on the main thread.
     */
    public static int activityCount = 0;
    /**
     * Set in onSaveInstanceState and cleared in onRestoreInstanceState.
     */
    public boolean stateSaved = false;
    /**
     * compareAndSet on this flag makes repeated register or unregister calls do nothing.
     */
    private AtomicBoolean registered = new AtomicBoolean(false);
    private BroadcastReceiver exitReceiver = new ExitReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("UI.BaseFragmentActivity", this.getClass().getSimpleName() + ".onCreate()");

        StatusBarColorHelper.setStatusBarColor(this, com.ushasdit.badoink.player.R.color.common_titlebar_color);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each activity creation resets the shared session start time to now.
        SessionTimer.getInstance().setStartTime(System.currentTimeMillis());

        registerExitReceiver();

        ConfigSync.syncRemoteConfig(getApplicationContext());

        activityCount++;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.debug("UI.BaseFragmentActivity", this.getClass().getSimpleName() + ".onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("UI.BaseFragmentActivity", this.getClass().getSimpleName() + ".onResume()");
        AnalyticsHub.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug("UI.BaseFragmentActivity", this.getClass().getSimpleName() + ".onPause()");
        AnalyticsHub.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug("UI.BaseFragmentActivity", this.getClass().getSimpleName() + ".onStop()");
    }

    @Override
    public void onDestroy() {
        Logger.debug("UI.BaseFragmentActivity", this.getClass().getSimpleName() + ".onDestroy()");
        // Unregistered before super.onDestroy, so a late exit broadcast cannot reach an activity
        // that is being destroyed.
        unregisterExitReceiver();
        activityCount--;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        stateSaved = false;
    }

    public void applyWindowFlags() {
        // FLAG_HARDWARE_ACCELERATED exists from API 11 onward; older devices leave the window
        // flags unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    private void registerExitReceiver() {
        // If registration throws, the flag stays true, so unregisterExitReceiver still attempts
        // removal, and any exception from that attempt is swallowed.
        if (registered.compareAndSet(false, true)) {
            try {
                IntentFilter intentFilter = new IntentFilter();
                // Both actions reach ExitReceiver, but only EXIT_SELF makes it finish the
                // activity.
                intentFilter.addAction("com.talnero.action.EXIT_SELF");
                intentFilter.addAction("com.talnero.playit.action.LOGOUT");
                LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, intentFilter);
            } catch (Exception e) {
                return;
            }
        }
    }

    private void unregisterExitReceiver() {
        if (registered.compareAndSet(true, false)) {
            try {
                LocalBroadcastManager.getInstance(BaseFragmentActivity.this).unregisterReceiver(exitReceiver);
            } catch (Exception e) {
            }
        }
    }
}
