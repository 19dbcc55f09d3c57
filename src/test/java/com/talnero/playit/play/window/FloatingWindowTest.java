/*
 * Robolectric tests of the floating player service in its two modes: 0 opens an overlay window and
 * finishes the host, and 1 plays in the background with no window attached. setUp resets the
 * stores and saves one video backed by an empty temporary file, with shadowed metadata giving 3000
 * ms at 640x360. It then builds a bare host activity. start(mode) hands a one-item playlist to
 * FloatingWindowHelper, takes the service intent it started, and builds the service by hand. Tests
 * inspect the service and view through static accessors. play() mixes short real sleeps with
 * simulated main-looper time because the player also works on other threads. The @After step
 * closes any window still open.
 */
package com.talnero.playit.play.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.talnero.playit.BaseActivity;
import com.talnero.playit.FloatingWindowAudioFocusListener;
import com.talnero.playit.FloatingWindowHelper;
import com.talnero.playit.PlaylistItem;
import com.talnero.playit.FloatingPlaylistManager;
import com.talnero.playit.StoreReset;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.play.PlayActivity;
import com.ushasdit.badoink.player.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
    /**
     * A bare BaseActivity used only as the launching context; the popup test expects it to be
     * finishing afterwards.
     */
    public static class Host extends BaseActivity {
    }

    /**
     * Gives each test its own directory; the clip file there stays empty, since its duration and
     * size come from the shadowed metadata.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private Host host;
    private VideoDetailItem video;
    private FloatingWindowService service;

    @Before
    public void setUp() throws Exception {
        // The reset comes before the save below, so each test starts with exactly this one saved
        // video.
        StoreReset.reset();
        String path = folder.newFile("clip.mp4").getPath();
        // Metadata is keyed by path. The 3000 ms duration is why play(4000) reaches the end, and
        // 640x360 gives the expected scale 360/640 = 0.5625, which is 9/16.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        video = new VideoDetailItem();
        video.id = "clip";
        video.fileName = "clip.mp4";
        video.filePath = path;
        // Saved so the close test can read the stored play progress back by the id "clip".
        VideoDetailManager.getInstance().save(video);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private FloatingWindowService start(int mode) {
        List<PlaylistItem> items = new ArrayList<PlaylistItem>();
        items.add(video);
        FloatingWindowHelper.startFloatingWindow(host, items, 0, mode);
        // getNextStartedService removes the intent it returns, so each start call consumes exactly
        // the one service the helper started.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not run services started by startService, so the test drives the
        // lifecycle itself with flags 0 and startId 1.
        service = Robolectric.buildService(FloatingWindowService.class, intent).create().startCommand(0, 1).get();
        // The 800 ms lets the player prepare and start before tests assert that it is playing.
        play(800);
        return service;
    }

    /** Closes a window still open and lets the player's threads finish inside this test. */
    @After
    public void closeTheWindow() {
        // The close, back, end and error tests already stop the service themselves, so close is
        // only sent to a service still running.
        if (service != null && !shadowOf(service).isStoppedBySelf()) {
            FloatingWindowService.performClose(service);
        }
        // The extra 300 ms lets the player's threads wind down inside this test rather than into
        // the next one.
        play(300);
    }

    /** Lets the clock run while the player's worker threads do their part. */
    private static void play(int millis) {
        // Each step sleeps 10 ms of real time for the worker threads and advances the looper 50
        // ms; play(800) therefore runs 16 steps, about 160 ms real and 800 ms simulated.
        for (int t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void press(FloatingWindowService service, int id) {
        FloatingWindowService.getFloatingView(service).findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void popUpWindowPlaysTheItemInAnOverlayAtTheVideosShape() {
        // Granting overlay permission lets mode 0 add the window instead of showing the permission
        // dialog.
        ShadowSettings.setCanDrawOverlays(true);
        FloatingWindowService service = start(0);

        assertTrue(host.isFinishing());
        PlayFloatingWindowView view = FloatingWindowService.getFloatingView(service);
        assertNotNull(view.getParent());
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(FloatingWindowService.getLayoutParams(service).width > 0);
        // The window keeps the video's aspect: 360/640 = 0.5625, which is 9/16, within 0.01.
        assertEquals(9 / 16f, FloatingWindowService.getScale(service), 0.01f);
        assertTrue(PlayFloatingWindowView.getPlayerController(view).isPlaying());

        // the play button pauses and plays again
        press(service, R.id.play_tiny_bar_play);
        assertFalse(PlayFloatingWindowView.getPlayerController(view).isPlaying());
        press(service, R.id.play_tiny_bar_play);
        assertTrue(PlayFloatingWindowView.getPlayerController(view).isPlaying());
    }

    @Test
    public void withoutTheOverlayPermissionTheDialogLeadsToTheAppsSettings() {
        // Without permission the helper must start no service, and it shows a dialog under the tag
        // used below instead.
        ShadowSettings.setCanDrawOverlays(false);
        List<PlaylistItem> items = new ArrayList<PlaylistItem>();
        items.add(video);
        FloatingWindowHelper.startFloatingWindow(host, items, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedService());
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("FloatingWindowHelper.startFloatingWindow");
        dialog.getDialog().findViewById(R.id.quit_ok).performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a "package:" URI followed by the package
        // name.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void backgroundPlayHasNoWindowButPlaysUnderItsNotification() {
        // Mode 1 keeps the host running and the view detached, yet it still plays under foreground
        // notification 1.
        FloatingWindowService service = start(1);

        assertFalse(host.isFinishing());
        PlayFloatingWindowView view = FloatingWindowService.getFloatingView(service);
        assertNull(view.getParent());
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(PlayFloatingWindowView.getPlayerController(view).isPlaying());
    }

    @Test
    public void closeSavesThePositionAndStopsTheService() {
        ShadowSettings.setCanDrawOverlays(true);
        FloatingWindowService service = start(0);
        // The extra second of playing gives a position above zero for close to save.
        play(1000);

        press(service, R.id.play_tiny_bar_close);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(FloatingWindowService.getFloatingView(service).getParent());
        assertTrue(VideoDetailManager.getInstance().get("clip").historyPlayProgress > 0);
    }

    @Test
    public void backReturnsToTheFullPlayerAtTheSameItem() {
        ShadowSettings.setCanDrawOverlays(true);
        FloatingWindowService service = start(0);

        press(service, R.id.play_tiny_bar_back);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), back.getComponent().getClassName());
        // The default of -1 separates a missing extra from the expected index 0 of the one-item
        // list.
        assertEquals(0, back.getIntExtra("play_video_position", -1));
        assertEquals("floating_window", back.getStringExtra("play_source"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theEndOfTheVideoClosesTheWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        FloatingWindowService service = start(0);

        // The 800 ms from start plus 4000 ms pass the 3000 ms duration, so the end of playback
        // must have stopped the service.
        play(4000);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aFileThatCannotBeOpenedClosesTheWindowWithTheErrorToast() {
        ShadowSettings.setCanDrawOverlays(true);
        // The path is changed before start, and gone.mp4 is neither created nor given metadata, so
        // opening it fails.
        video.filePath = folder.getRoot() + "/gone.mp4";
        FloatingWindowService service = start(0);

        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(app.getString(R.string.floating_window_error_toast), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds a MotionEvent from x,y pairs, giving pointer i the id i; count is xy.length / 2, so
     * an odd final value would be ignored.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Uses zero down and event times, meta and button state 0, precision 1, and zero device,
        // edge flags, source and flags.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aTapTogglesTheBarADragMovesAndAPinchWidensTheWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        // A 60000 ms duration keeps the video from ending during the 4100 ms wait and the gestures
        // that follow.
        ShadowMediaMetadataRetriever.addMetadata(video.filePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        FloatingWindowService service = start(0);
        PlayFloatingWindowView view = FloatingWindowService.getFloatingView(service);
        WindowManager.LayoutParams params = FloatingWindowService.getLayoutParams(service);
        View bar = view.findViewById(R.id.play_tiny_control_bar);
        // touches land in the window's 2-px frame, beside the bar's buttons

        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        // A down and up at one point is a tap; the bar starts visible, so the first tap hides it
        // and the second shows it.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // After more than four seconds of simulated time with no touch, the bar is expected to
        // hide again by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals(View.GONE, bar.getVisibility());

        int x = params.x;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        // The move is +100 px in x and +120 px in y, and only the window's x growing is asserted.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 101, 121));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 101, 121));
        assertTrue(params.x > x);

        int width = params.width;
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
        // Pointer index 1 is encoded above ACTION_POINTER_INDEX_SHIFT; the second finger starts
        // 100 px from the first.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1, 1, 101, 1));
        // The spread widens from 100 to 200 px, and the same move is sent twice to hold it.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, 1, 201, 1));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, 1, 201, 1)); // fingers held apart
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1, 1, 201, 1));
        // The pinch must widen the window by exactly 20 px, and the height must follow at 9/16 of
        // the new width, truncated by the int cast.
        assertEquals(width + 20, params.width);
        assertEquals((int) (params.width * 9 / 16f), params.height);
        assertNotNull(view.getParent());
    }

    @Test
    public void losingAudioFocusPausesAndRegainingItResumes() {
        FloatingWindowService service = start(1);
        PlayFloatingWindowView view = FloatingWindowService.getFloatingView(service);
        // Built directly on the view, so focus changes are fed in by hand rather than through
        // AudioManager.
        FloatingWindowAudioFocusListener focus = new FloatingWindowAudioFocusListener(view);

        // A transient loss is expected to pause, and a later gain is expected to resume.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(PlayFloatingWindowView.getPlayerController(view).isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(PlayFloatingWindowView.getPlayerController(view).isPlaying());
    }

    @Test
    public void theWindowsPlaylistMovesToTheChosenItem() {
        // An empty item is enough here, because only object identity is checked.
        VideoDetailItem other = new VideoDetailItem();
        FloatingPlaylistManager cursor = new FloatingPlaylistManager();
        // Index 0 is set first, and setPlaylist must still move to the named current item, other
        // at index 1.
        cursor.setCurrentIndex(0);

        cursor.setPlaylist(Arrays.<PlaylistItem>asList(video, other), other);
        assertSame(other, cursor.getCurrent());
        cursor.setCurrent(video);
        assertSame(video, cursor.getCurrent());
    }
}
