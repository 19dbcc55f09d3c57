/*
 * Robolectric tests of the app's receivers and background services, each starting from StoreReset.
 * A user-present broadcast starts PermanentService, which posts notification 2 once and not again
 * on a later start. A connectivity change starts CommonService, but only once within the
 * five-minute window. ConnectivityReceiver refreshes configs on the wifi period. The other tests
 * cover the headset key toggling playback, the reminder's action opening MainActivity, and the
 * manifest routing of the Firebase services together with token-refresh logging.
 */
package com.talnero.playit.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.talnero.playit.ConnectivityReceiver;
import com.talnero.playit.StoreReset;
import com.talnero.playit.main.MainActivity;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.VideoDetailItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ServiceReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStore() {
        StoreReset.reset();
    }

    /**
     * Gives background tasks about one second of real time in 50 rounds of 20 ms, idling the main
     * looper after each so their posted results run.
     */
    private static void waitForTasks() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void screenOnStartsTheReminderWhichPostsTheNewVideoCount() throws Exception {
        VideoDetailItem video = new VideoDetailItem();
        video.id = "v1";
        video.fileName = "a.mp4";
        video.filePath = "/sdcard/a.mp4";
        // One saved video gives the reminder something to report.
        VideoDetailManager.getInstance().save(video);

        new CommonReceiver().onReceive(app, new Intent(Intent.ACTION_USER_PRESENT));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PermanentService.class.getName(), started.getComponent().getClassName());

        // The service is built and started by hand, because Robolectric only records the start.
        Robolectric.buildService(PermanentService.class, started).create().startCommand(0, 1);
        waitForTasks();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 2 must carry a content intent whose action is NEW_VIDEO, the same action
        // MediaActionReceiver handles in a later test.
        Notification notification = shadowOf(manager).getNotification(2);
        assertNotNull(notification);
        assertEquals("splay.action.media.NEW_VIDEO", shadowOf(notification.contentIntent).getSavedIntent().getAction());

        // the next screen-on the same day shows nothing again
        manager.cancelAll();
        // A new service instance with startId 2 posts nothing after cancelAll, so the once-a-day
        // state lives outside the service object.
        Robolectric.buildService(PermanentService.class, started).create().startCommand(0, 2);
        waitForTasks();
        assertNull(shadowOf(manager).getNotification(2));
    }

    @Test
    public void aConnectionStartsTheCommonServiceAtMostOnceInFiveMinutes() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected wifi network is what the receiver sees as the active connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        new CommonReceiver().onReceive(app, change);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CommonService.class.getName(), started.getComponent().getClassName());
        // The start reason travels in the "StartType" extra as "conn_change".
        assertEquals("conn_change", started.getStringExtra("StartType"));

        // A second change straight afterwards falls within the five-minute window, so no service
        // may start.
        new CommonReceiver().onReceive(app, change);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void onWifiTheConfigsAreRefreshedByTheWifiPeriod() {
        // last refresh 20 h ago: due by the wifi period (18 h), not by the mobile one (36 h)
        SharedPreferences policy = app.getSharedPreferences("COMMON_CONFIGS", Context.MODE_PRIVATE);
        // 20 h in milliseconds is 20 × 60 × 60 × 1000 = 72,000,000, and the long literal keeps the
        // product in long arithmetic.
        long last = System.currentTimeMillis() - 20 * 60 * 60 * 1000L;
        policy.edit().putLong("last_refresh_time", last).commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        new ConnectivityReceiver(null).onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A stored time later than the one seeded shows that the refresh ran and recorded itself.
        assertTrue(policy.getLong("last_refresh_time", 0L) > last);
    }

    @Test
    public void theHeadsetKeyTogglesThePlayerAndTheReminderTapOpensTheApp() {
        Intent press = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        // Sent as a real ordered broadcast so the manifest's media-button receiver gets it; every
        // broadcast sent afterwards is then scanned for PLAY_TOGGLE.
        app.sendOrderedBroadcast(press, null);
        shadowOf(Looper.getMainLooper()).idle();
        boolean toggled = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            toggled |= "splay.action.media.PLAY_TOGGLE".equals(sent.getAction());
        }
        assertTrue(toggled);

        new MediaActionReceiver().onReceive(app, new Intent("splay.action.media.NEW_VIDEO"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTokenRefreshIsLoggedAndFirebaseEventsReachTheServices() {
        PackageManager packages = app.getPackageManager();
        // resolveService uses the manifest's intent filters, limited to this app's package, to
        // check which class handles each Firebase action.
        assertEquals(FirebaseIDService.class.getName(), packages.resolveService(
                new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name);
        assertEquals(FirebaseMessageService.class.getName(), packages.resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name);
        Robolectric.buildService(FirebaseIDService.class).create().get().onTokenRefresh();
        // Under test the token is null, so the first log entry for the tag ends in "null".
        assertEquals("onTokenRefresh null", ShadowLog.getLogsForTag("FirebaseIDService").get(0).msg);
    }
}
