/*
 * Launcher activity that records startup statistics, dispatches the incoming intent, listens for
 * connectivity changes, starts a data sync task and adds MainFragment beside the flash view.
 * handleIntent must run before showMainFragment, since the fragment arguments come from the
 * intentParams it stores. The connectivity receiver registered in onCreate is unregistered in
 * onDestroy, and static accessors let other classes read and set the flash fields.
 */
package com.talnero.playit.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.talnero.playit.AnalyticsHub;
import com.talnero.playit.AppPreferences;
import com.talnero.playit.ConnectivityReceiver;
import com.talnero.playit.FlashCallbackImpl;
import com.talnero.playit.ImageLoader;
import com.talnero.playit.IntentParams;
import com.talnero.playit.MainFragment;
import com.talnero.playit.NamedTask;
import com.talnero.playit.NetworkUtils;
import com.talnero.playit.PlayerParams;
import com.talnero.playit.PopupFragmentActivity;
import com.talnero.playit.RefreshTask;
import com.talnero.playit.ShortcutHelper;
import com.talnero.playit.SyncDataTask;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.ViewClickCallback;
import com.talnero.playit.main.flash.FlashView;
import com.ushasdit.badoink.player.R;

public class MainActivity extends PopupFragmentActivity {

    private MainFragment mainFragment;
    private FlashView flashView;
    private final int flashDelay = 400;
    private boolean flashFinished = false;
    private long lastBackTime = 0;
    private IntentParams intentParams;
    private ViewClickCallback flashCallback = new FlashCallbackImpl(this);
    private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowFlags();
        setContentView(R.layout.main_activity);

        // A first startup time of 0 means none is stored yet, so that time and the launcher
        // shortcut are set up once; the start time and count below update on every creation.
        if (AppPreferences.getFirstStartupTime(this) == 0) {
            AppPreferences.setFirstStartupTime(this, System.currentTimeMillis());
            ShortcutHelper.createLauncherShortcut(getApplicationContext());
        }
        AppPreferences.setStartAppTime(this, System.currentTimeMillis());
        AppPreferences.incrementStartAppCount();

        handleIntent();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        TaskRunner.execute(syncTask);

        flashView = (FlashView) findViewById(R.id.flash_view);
        flashView.setFlashCallback(flashCallback);

        showMainFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Runs the intent handling again on the new intent; handleIntent reads getIntent().
        handleIntent();
    }

    @Override
    public void onDestroy() {
        // isFinishing is false when the activity is destroyed only to be recreated, as on a
        // configuration change, so the analytics exit and image loader release happen only on a
        // real exit.
        if (isFinishing()) {
            AnalyticsHub.onExit();
            ImageLoader.getInstance().release();
        }

        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the first chance to consume back; dismissPendingFragment runs only
        // when it did not.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && ((mainFragment != null && mainFragment.onBackPressed())
                || dismissPendingFragment())) {
            return true;
        }

        // A second back press within 3 seconds is needed to leave
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long current = System.currentTimeMillis();
            // Example: a press at 10000 ms stores the time and shows the tip; a second at 12000 ms
            // (2000 ≤ 3000) falls through to super, while one at 14000 ms shows the tip again and
            // restarts the window.
            if (lastBackTime == 0 || current - lastBackTime > 3000) {
                lastBackTime = current;
                Toast.makeText(this, R.string.main_back_to_quit_tip,
                        Toast.LENGTH_SHORT).show();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void handleIntent() {
        // A launcher start (ACTION_MAIN, compared ignoring case) gets the portal "fm_launcher"
        // written to the intent before IntentParams.fromIntent reads it.
        if (getIntent().getAction() != null
                && getIntent().getAction().equalsIgnoreCase(Intent.ACTION_MAIN)) {
            IntentParams.setPortal(getIntent(), "fm_launcher");
        }
        intentParams = IntentParams.fromIntent(getIntent());

        IntentParams.dispatch(this, intentParams, PlayerParams.create(NetworkUtils.getNetworkStatus(this)));
    }

    private void showMainFragment() {
        Bundle args = new Bundle();

        // intentParams must already be set by handleIntent, otherwise toString throws
        // NullPointerException.
        IntentParams.putToBundle(args, intentParams.toString());

        mainFragment = new MainFragment();
        mainFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.main_view, mainFragment).commit();
    }

    private void scheduleRefresh() {
        // Schedules RefreshTask only when the flash view was found.
        if (flashView != null){
            TaskRunner.schedule(new RefreshTask(this), 0, 500);
        }
    }

    /**
     * Static accessors expose the private flash fields to classes that hold a MainActivity.
     */
    public static FlashView getFlashView(MainActivity activity) {
        return activity.flashView;
    }

    public static int getFlashDelay(MainActivity activity) {
        return activity.flashDelay;
    }

    public static boolean isFlashFinished(MainActivity activity) {
        return activity.flashFinished;
    }

    public static void setFlashFinished(MainActivity activity, boolean finished) {
        activity.flashFinished = finished;
    }

    /**
     * Created at construction, so it exists when onCreate passes it to TaskRunner.execute;
     * "UI.SyncData" is given as its name.
     */
    private NamedTask syncTask = new SyncDataTask(this, "UI.SyncData");
}
