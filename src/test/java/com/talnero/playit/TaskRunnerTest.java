/*
 * Runs the new-video reminder task through TaskRunner and checks that its callback arrives on the
 * main looper's thread, with no exception after success and with the thrown one after execute
 * fails. WatchedRemindTask records what its callback receives and on which thread before handing
 * on to the base class. awaitPostedCallback waits until the main looper has work queued, checks
 * that the callback has not run yet, then drains it. A third test steps the paused main looper
 * clock around a floating window's delayed start.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.talnero.playit.play.window.PlayFloatingWindowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    /** The service's new-video check, watched: what its callback got, and on which thread. */
    static class WatchedRemindTask extends NewVideoRemindTask {
        /**
         * When non-null, it is thrown after the base work has run, so the runner sees execute fail
         * after the count is computed.
         */
        final RuntimeException failure;
        Exception received;
        Thread callbackThread;

        WatchedRemindTask(Context context, RuntimeException failure) {
            super(context);
            this.failure = failure;
        }

        @Override
        public void execute() {
            super.execute();
            if (failure != null) {
                throw failure;
            }
        }

        @Override
        public void callback(Exception e) {
            received = e;
            callbackThread = Thread.currentThread();
            // The base callback still runs, so the notification checks see whatever it does.
            super.callback(e);
        }
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Waits for the worker to hand the callback to the UI thread; it must not have run yet. */
    private static void awaitPostedCallback(WatchedRemindTask task) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, while the main looper stays idle; the
        // loop ends as soon as the worker has posted something.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // Still null here, which shows the callback was posted to the main looper rather than run
        // on the worker.
        assertNull(task.callbackThread);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void saveNewVideo() {
        VideoDetailItem item = new VideoDetailItem();
        item.id = "42";
        item.fileName = "beach.mp4";
        item.filePath = "/sdcard/Movies/beach.mp4";
        VideoDetailManager.getInstance().save(item);
    }

    @Test
    public void theBackgroundResultReachesTheCallbackOnTheUiThread() throws Exception {
        saveNewVideo();
        WatchedRemindTask task = new WatchedRemindTask(context(), null);
        TaskRunner.execute(task);
        awaitPostedCallback(task);

        assertSame(Looper.getMainLooper().getThread(), task.callbackThread);
        assertNull(task.received);
        // The task's count must be positive after one saved video and equal the store's new count.
        assertTrue(task.count > 0);
        assertEquals(VideoDetailManager.getInstance().getNewCount(), task.count);
        // A notification under id 2 is expected after success; the failure test expects none under
        // that id.
        assertNotNull(shadowOf(notifications()).getNotification(2));
    }

    @Test
    public void anExceptionFromExecuteReachesTheCallback() throws Exception {
        saveNewVideo();
        IllegalStateException failure = new IllegalStateException("store gone");
        WatchedRemindTask task = new WatchedRemindTask(context(), failure);
        TaskRunner.execute(task);
        awaitPostedCallback(task);

        assertSame(Looper.getMainLooper().getThread(), task.callbackThread);
        assertSame(failure, task.received);
        assertNull(shadowOf(notifications()).getNotification(2));
    }

    @Test
    public void aDelayedCallbackWaitsItsDelay() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayFloatingWindowView window = new PlayFloatingWindowView(activity);
        VideoDetailItem item = new VideoDetailItem();
        item.id = "7";
        item.filePath = "/sdcard/Movies/clip.mp4";
        item.locked = true;
        // the floating window starts the item 500 ms after it gets its playlist
        window.setPlaylist(new ArrayList<PlaylistItem>(Collections.singletonList(item)), 0);

        // 499 ms of the paused clock must leave the item locked; one more millisecond reaches the
        // 500 ms delay, after which it is expected unlocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(item.locked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(item.locked);
        // the missing file fails on the player's thread: its error is to land in this test, not the next
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of a 10 ms sleep and a drain give the player's thread about 300 ms.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
