/*
 * Hosts video playback. onCreate wires a PlayNavigationView to a PlaySlideView drawer, registers
 * battery and exit receivers, and hands a playlist to the player. The playlist comes either from
 * an external view intent resolved by GlobalScanHelper or from extras written by start, where the
 * list is held in AppContext and only its key travels in the intent. Lifecycle calls are forwarded
 * to the navigation view, and a wake lock is held between onResume and onPause. The counter
 * BaseFragmentActivity.activityCount rises in onCreate and falls in onDestroy.
 */
package com.talnero.playit.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;

import com.talnero.playit.AppContext;
import com.talnero.playit.AnalyticsHub;
import com.talnero.playit.BaseActivity;
import com.talnero.playit.BatteryReceiver;
import com.talnero.playit.ConfigSync;
import com.talnero.playit.PlayExitReceiver;
import com.talnero.playit.GlobalScanHelper;
import com.talnero.playit.IntentParams;
import com.talnero.playit.PlayAnalytics;
import com.talnero.playit.BaseFragmentActivity;
import com.talnero.playit.PlaylistItem;
import com.talnero.playit.SessionTimer;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.play.control.PlayNavigationView;
import com.talnero.playit.play.control.PlaySlideView;
import com.ushasdit.badoink.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayActivity extends BaseActivity {

    private PlaySlideView slideView;
    private PlayNavigationView navigationView;
    /**
     * Pairs registration of the local exit receiver: it is registered at most once and
     * unregistered only after a matching registration.
     */
    private AtomicBoolean exitRegistered = new AtomicBoolean(false);
    private BroadcastReceiver exitReceiver = new PlayExitReceiver(this);
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
    private PowerManager.WakeLock wakeLock;

    public static PlayNavigationView getNavigationView(PlayActivity playActivity) {
        return playActivity.navigationView;
    }

    /**
     * Stores the list in AppContext and puts only the returned string in the intent, so the list
     * itself is not serialized into the extras. loadIntentItems reads the list back under the same
     * three keys.
     */
    public static final void start(Context context, List<PlaylistItem> items, int playIndex, String source) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra("play_video_items", AppContext.putObject(items));
        intent.putExtra("play_video_position", playIndex);
        intent.putExtra("play_source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_activity);
        PlayAnalytics.reportCreatePlay(this, getIntent());
        navigationView = (PlayNavigationView)findViewById(R.id.video_view);
        slideView = (PlaySlideView)findViewById(R.id.slide_view);
        slideView.init(this, (DrawerLayout)findViewById(R.id.drawer_view));
        navigationView.setPlaySlideView(slideView);
        if(this.navigationView != null){
            this.navigationView.restoreState();
        }
        // The session start time is reset every time the activity is created.
        SessionTimer.getInstance().setStartTime(System.currentTimeMillis());
        registerReceivers();
        ConfigSync.syncRemoteConfig(getApplicationContext());
        ++BaseFragmentActivity.activityCount;
        // Runs last, after the drawer and receivers are set up, because startPlayback may call
        // finish when no items are found.
        loadIntentItems();
    }

    private void loadIntentItems() {
        List<PlaylistItem> items = new ArrayList<PlaylistItem>();
        String source = null;
        int index = 0;
        // A view intent yields at most one item. Its source is the IntentParams string, except
        // that unknown_portal is reported as third_party.
        if (GlobalScanHelper.getInstance().isViewIntent(getIntent())) {
            VideoDetailItem item = GlobalScanHelper.getInstance().resolveIntent(this, getIntent());
            if (item != null) {
                items.add(item);
            }
            IntentParams params = IntentParams.fromIntent(getIntent());
            if ("unknown_portal".equals(params.toString())) {
                source = "third_party";
            } else {
                source = params.toString();
            }
        } else {
            // The cast is unchecked. The position defaults to 0 when the extra is missing.
            items = (List<PlaylistItem>) AppContext.getObject(getIntent().getStringExtra("play_video_items"));
            index = getIntent().getIntExtra("play_video_position", 0);
            source = getIntent().getStringExtra("play_source");
        }
        startPlayback(items, index, source);
    }

    private void startPlayback(List<PlaylistItem> items, int index, String source) {
        // A null list and an empty list both count as size 0, and that size is still reported
        // before the activity finishes. For example, a view intent whose item fails to resolve
        // gives size 0 and closes the page.
        int size = items == null || items.isEmpty() ? 0 : items.size();
        PlayAnalytics.reportEnterPlayPage(this, size, source);
        if (size != 0) {
            navigationView.setPlayList(items, index);
        } else {
            finish();
        }
    }

    /**
     * Only view intents replace the current playlist, always starting at index 0. Any other new
     * intent leaves playback unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        List<PlaylistItem> items = new ArrayList<PlaylistItem>();
        String source = null;
        int index = 0;
        if (GlobalScanHelper.getInstance().isViewIntent(intent)) {
            VideoDetailItem item = GlobalScanHelper.getInstance().resolveIntent(this, intent);
            if (item != null) {
                items.add(item);
            }
            IntentParams params = IntentParams.fromIntent(intent);
            if ("unknown_portal".equals(params.toString())) {
                source = "third_party";
            } else {
                source = params.toString();
            }
            startPlayback(items, index, source);
        }
    }

    @Override
    protected void onResume() {
        // The page-start broadcast is sent before the player resumes and before super.onResume.
        sendBroadcast(new Intent("play_action_page_start"));
        navigationView.onResume();
        // A new lock is taken on every resume and released in onPause, so the screen stays on only
        // while this page is in the foreground.
        acquireWakeLock();
        AnalyticsHub.onActivityResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        navigationView.onPause();
        releaseWakeLock();
        AnalyticsHub.onActivityPause(this);
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // The navigation view is released before the receivers are removed and the activity
        // counter is decremented.
        navigationView.release(this);
        unregisterReceivers();
        --BaseFragmentActivity.activityCount;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current list and position through AppContext under the same keys that start
        // uses.
        outState.putString("play_video_items", AppContext.putObject(navigationView.getCurrentPlayList()));
        outState.putInt("play_video_position", navigationView.getCurrentPlayPosition());
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(this.navigationView != null){
            this.navigationView.restoreState();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first. Otherwise it shows a notice through the navigation view,
        // and super.onBackPressed is never called, so the back key alone does not finish the
        // activity here.
        if (slideView.isDrawerOpen()) {
            slideView.closeDrawer();
        } else {
            navigationView.showDelayedNotice();
        }
    }
    
    protected void acquireWakeLock(){
    	// Releasing first sets the field to null, so every call builds a fresh lock and repeated
    	// onResume calls never stack acquisitions.
    	releaseWakeLock();
    	if(this.wakeLock == null){
    		PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
    		// FULL_WAKE_LOCK keeps the screen bright, ACQUIRE_CAUSES_WAKEUP turns the screen on
    		// when the lock is acquired, and ON_AFTER_RELEASE keeps it lit briefly after release.
    		// The simple class name serves as the lock tag.
    		this.wakeLock = pm.newWakeLock(
    				PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE
    				, getClass().getSimpleName());
    	}
    	if(this.wakeLock != null && !this.wakeLock.isHeld()){
    		this.wakeLock.acquire();
    	}
    }

    protected void releaseWakeLock(){
    	// The isHeld check avoids calling release on a lock that is not held, which would throw.
    	if(this.wakeLock != null && this.wakeLock.isHeld()){
    		this.wakeLock.release();
    	}
    	this.wakeLock = null;
    }
    
    private void registerReceivers(){
        try {
            // Battery state is a sticky system broadcast registered on the activity context. Any
            // registration failure is swallowed.
            registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
        }
        
        // compareAndSet only succeeds when the flag is false, so a second call to this method does
        // not register the exit receiver again.
        if(exitRegistered.compareAndSet(false, true)){
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.talnero.action.EXIT_SELF");
                filter.addAction("com.talnero.playit.action.LOGOUT");
                // Exit and logout actions come through LocalBroadcastManager, so only broadcasts
                // sent inside this app's process reach the receiver.
                LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, filter);
            } catch (Exception e) {
            }
        }
    }
    
    private void unregisterReceivers(){
        try {
            // Unregistering a receiver that was never registered throws, and the catch absorbs it.
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
        }
        
        // Unregisters only if the flag shows a matching registration, then clears the flag so a
        // later register can succeed.
        if(exitRegistered.compareAndSet(true, false)){
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver);
            } catch (Exception e) {
            }
        }
    }
}
