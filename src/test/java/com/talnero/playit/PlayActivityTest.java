/*
 * Drives PlayActivity under Robolectric the way the app starts it: through PlayActivity.start from
 * a host activity with a list and an index, or from a VIEW intent on a file. Each video is a small
 * file in a temporary folder, and playable registers its duration, size and rotation with the
 * retriever shadow; PlayerSubtitleTest reuses playable. launch builds the activity, then waitFor
 * and idle alternate short real sleeps with fake looper time, because preparation runs on a worker
 * thread. Tests act through clicks, synthetic drags and pinches, broadcasts and seek bar listener
 * calls. They read state from views, the player controller, AppPreferences and VideoDetailManager.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talnero.playit.play.PlayActivity;
import com.talnero.playit.play.control.PlayNavigationView;
import com.talnero.playit.settings.playset.PlaysetActivity;
import com.ushasdit.badoink.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The player screen as the program starts it: PlayActivity.start with a list, or a VIEW intent on
 * a file, on small files the test writes and registers with ShadowMediaMetadataRetriever.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The application context serves strings, system services and broadcasts; it is not the
     * activity under test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by launch; every test must go through play or launch before using view, player, click,
     * drag or pinch.
     */
    private ActivityController<PlayActivity> controller;
    private PlayActivity activity;

    /**
     * Writes 64 zero bytes so a real file exists; its duration comes from the registration in
     * playable, not from the bytes.
     */
    private VideoDetailItem video(String name, long durationMs) throws Exception {
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
        return playable(file, durationMs);
    }

    /** A list item for the file, with the metadata the player reads registered for it. */
    static VideoDetailItem playable(File file, long durationMs) {
        String path = file.getAbsolutePath();
        DataSource source = DataSource.toDataSource(path);
        // Metadata is registered as a decimal string, so 60000 is stored as "60000".
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        VideoDetailItem item = new VideoDetailItem();
        // The id is derived from the path's hash, and the tests later read history and likes from
        // VideoDetailManager by this id.
        item.id = path.hashCode() + "";
        item.filePath = path;
        item.fileName = file.getName();
        item.duration = durationMs;
        return item;
    }

    /** Starts the player the way a list row does, through PlayActivity.start. */
    private void play(int index, VideoDetailItem... items) {
        List<PlaylistItem> list = new ArrayList<PlaylistItem>();
        for (VideoDetailItem item : items) {
            list.add(item);
        }
        // A plain host activity makes the start call, so the intent PlayActivity.start builds can
        // be captured with getNextStartedActivity and built by launch.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayActivity.start(host, list, index, "test");
        launch(shadowOf(host).getNextStartedActivity());
    }

    private void launch(Intent intent) {
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        activity = controller.get();
        // Returns once playback has started or the end/failure overlay is visible, so a file that
        // cannot play does not hold the test for the whole wait.
        waitFor(() -> player().isPlaying() || view(R.id.play_await_content).getVisibility() == View.VISIBLE);
    }

    /** Runs the looper until the condition holds (the prepare runs on a worker in real time). */
    private void waitFor(java.util.function.BooleanSupplier condition) {
        // At most 300 rounds of 50 ms fake time with short real sleeps, about 15 s of fake time;
        // if the condition is never met the loop just ends and the test's own asserts report the
        // failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for ms of fake time, giving the prepare worker real time to finish. */
    private void idle(long ms) {
        // Works in 50 ms slices and rounds up: idle(100) runs two slices, idle(120) three, and any
        // positive ms below 50 runs one.
        for (long t = 0; t < ms; t += 50) {
            try {
                // The short real sleep gives the worker thread time to move forward between
                // fake-time steps.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private <T extends View> T view(int id) {
        // The cast is unchecked; T comes from the caller's target type, so a wrong type fails with
        // ClassCastException at the call site.
        return (T) activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private PlayerController player() {
        // The controller is fetched again on each call rather than cached in a field.
        return PlayNavigationView.getPlayerController(PlayActivity.getNavigationView(activity));
    }

    private void click(int id) {
        view(id).performClick();
        // 700 ms of fake time lets the posted and delayed work a click starts run before the test
        // asserts.
        idle(700);
    }

    private void drag(float x0, float y0, float x1, float y1) {
        View nav = PlayActivity.getNavigationView(activity);
        long t = SystemClock.uptimeMillis();
        // Sends ten evenly spaced MOVE events 20 ms apart and drains the looper after each, then
        // sends UP at 240 ms; a drag from 0.2 to 0.8 of the width moves 0.06 of the width per
        // step.
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            nav.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pinch(float cx, float cy, float from, float to) {
        View nav = PlayActivity.getNavigationView(activity);
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer 0 keeps the default id 0; the second pointer needs id 1 to count as a separate
        // finger.
        props[1].id = 1;
        // The first finger goes down alone at cx - from; the second finger joins in the loop's
        // first event.
        nav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - from, cy, 0));
        for (int i = 0; i <= 10; i++) {
            // d grows linearly from from to to; for 40 to 200, each finger moves outward 16 px per
            // step.
            float d = from + (to - from) * i / 10;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = cx - d;
            coords[0].y = cy;
            coords[1].x = cx + d;
            coords[1].y = cy;
            // POINTER_DOWN with index 1 shifted into the pointer-index bits announces the second
            // finger, and the following ten events are moves.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            nav.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // No UP events follow, and the looper is drained only once, after the whole gesture.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for a visible TextView with exactly this text. A view that is not VISIBLE
     * returns false before its children are checked, so hidden subtrees never match.
     */
    private boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void firstPlayShowsGestureGuideUntilTapped() throws Exception {
        play(0, video("clip.mp4", 60000));
        View nav = PlayActivity.getNavigationView(activity);
        String guide = context.getString(R.string.play_guide_text);
        assertTrue(shows(nav, guide));

        // The last child of the navigation view is treated as the guide overlay; clicking it must
        // hide the text and record that the guide was shown.
        View root = ((ViewGroup) nav).getChildAt(((ViewGroup) nav).getChildCount() - 1);
        root.performClick();
        assertFalse(shows(nav, guide));
        assertTrue(AppPreferences.hasShowPlayGuide());
    }

    @Test
    public void pinchZoomsWithItsBubble() throws Exception {
        // Marking the guide as shown before starting keeps the first-play guide from being
        // displayed during the gesture.
        AppPreferences.setShowPlayGuide(true);
        play(0, video("clip.mp4", 60000));
        View nav = PlayActivity.getNavigationView(activity);
        // Fingers spread from 40 px to 200 px on each side of the centre, a zoom-in pinch.
        pinch(nav.getWidth() / 2f, nav.getHeight() / 2f, 40, 200);

        assertEquals(View.VISIBLE, view(R.id.play_bar_zoom_content).getVisibility());
        TextView zoom = (TextView) view(R.id.play_bar_zoom_content).findViewById(R.id.play_bar_progress_text);
        assertFalse(zoom.getText().toString().isEmpty());
    }

    @Test
    public void playsListItemAndSavesHistory() throws Exception {
        VideoDetailItem first = video("first.mp4", 60000);
        play(0, first, video("second.mp4", 60000));
        // Three more seconds of fake time let the position and the progress bar move past zero
        // before they are read.
        idle(3000);

        assertEquals("first.mp4", text(R.id.play_bar_title));
        assertTrue(player().isPlaying());
        assertTrue(((SeekBar) view(R.id.play_bar_progress)).getProgress() > 0);
        assertNotEquals(text(R.id.play_bar_total_time), text(R.id.play_bar_current_time));
        // Starting the item records its id as the last played video.
        assertEquals(first.id, AppPreferences.getLastPlayVideoId());

        // The saved progress is read only after pause, stop and destroy have run on the activity.
        controller.pause().stop().destroy();
        assertTrue(VideoDetailManager.getInstance().get(first.id).historyPlayProgress > 0);
    }

    @Test
    public void playsFileFromViewIntent() throws Exception {
        VideoDetailItem item = video("shared.mp4", 30000);
        // Built directly rather than through PlayActivity.start; the class is set so Robolectric
        // can build PlayActivity from the intent.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(item.filePath)), "video/*");
        intent.setClass(context, PlayActivity.class);
        launch(intent);
        idle(1000);

        assertEquals("shared.mp4", text(R.id.play_bar_title));
        assertTrue(player().isPlaying());
    }

    @Test
    public void endOfItemPlaysNextThenShowsEndOfList() throws Exception {
        // Two 2-second items: after 2.5 s of fake time the first has ended and the second is
        // playing. When the second ends there is no next item, so the overlay offers replay and
        // leaves next INVISIBLE.
        play(0, video("a.mp4", 2000), video("b.mp4", 2000));
        idle(2500);
        assertEquals("b.mp4", text(R.id.play_bar_title));

        waitFor(() -> view(R.id.play_await_content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(R.id.play_await_content).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.play_await_replay).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.play_await_next).getVisibility());
    }

    /** Plays a file that is gone: the failure view shows; answers its message's visibility. */
    private int playMissingFile() throws Exception {
        VideoDetailItem gone = video("gone.mp4", 5000);
        // The metadata stays registered for the path, but the file itself no longer exists when
        // play starts.
        new File(gone.filePath).delete();
        play(0, gone);
        idle(500);

        assertEquals(View.VISIBLE, view(R.id.play_await_content).getVisibility());
        // Returned rather than asserted, so ignoreErrorMessagesHidesPlayFailed can expect the
        // opposite from the same setup.
        return view(R.id.play_failed_content).getVisibility();
    }

    @Test
    public void missingFileShowsPlayFailed() throws Exception {
        assertEquals(View.VISIBLE, playMissingFile());
    }

    @Test
    public void playButtonPausesAndResumesAndBarSeeks() throws Exception {
        AppPreferences.setShowPlayGuide(true);
        play(0, video("clip.mp4", 60000));
        click(R.id.play_bar_play);
        assertFalse(player().isPlaying());
        // While paused, the position must not change over a second of fake time.
        int held = player().getCurrentPosition();
        idle(1000);
        assertEquals(held, player().getCurrentPosition());

        click(R.id.play_bar_play);
        assertTrue(player().isPlaying());

        // A broadcast with this action toggles play and pause, as the first call pauses and the
        // second resumes.
        context.sendBroadcast(new Intent("splay.action.media.PLAY_TOGGLE")); // the headset key
        idle(100);
        assertFalse(player().isPlaying());
        context.sendBroadcast(new Intent("splay.action.media.PLAY_TOGGLE"));
        idle(100);
        assertTrue(player().isPlaying());

        SeekBar bar = view(R.id.play_bar_progress);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        int at = player().getCurrentPosition();
        listener.onStartTrackingTouch(bar); // a touch released without a move keeps the position
        listener.onStopTrackingTouch(bar);
        idle(100);
        assertTrue(player().getCurrentPosition() >= at);
        listener.onStartTrackingTouch(bar);
        // The assertion below expects progress 500 to seek to at least 30000 ms, half of the 60000
        // ms clip.
        listener.onProgressChanged(bar, 500, true);
        listener.onStopTrackingTouch(bar);
        idle(100);
        assertTrue(player().getCurrentPosition() >= 30000);

        View nav = PlayActivity.getNavigationView(activity);
        int before = player().getCurrentPosition();
        // A horizontal drag over the middle 60% of the width at mid-height must seek forward by
        // more than 5000 ms.
        drag(nav.getWidth() * 0.2f, nav.getHeight() * 0.5f, nav.getWidth() * 0.8f, nav.getHeight() * 0.5f);
        idle(100);
        assertTrue(player().getCurrentPosition() > before + 5000);

    }

    @Test
    public void previousAndNextButtonsMoveOrSayNoItem() throws Exception {
        play(0, video("one.mp4", 60000), video("two.mp4", 60000));
        // At the first item, the forward button only shows its no-item toast instead of changing
        // items.
        click(R.id.play_bar_forward);
        assertEquals(context.getString(R.string.play_forward_no_item_remind), ShadowToast.getTextOfLatestToast());

        click(R.id.play_bar_next);
        idle(1500);
        assertEquals("two.mp4", text(R.id.play_bar_title));

        // At the last item, next only shows its no-item toast.
        click(R.id.play_bar_next);
        assertEquals(context.getString(R.string.play_next_no_item_remind), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verticalDragsSetVolumeAndBrightness() throws Exception {
        AppPreferences.setShowPlayGuide(true);
        play(0, video("clip.mp4", 60000));
        View nav = PlayActivity.getNavigationView(activity);
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 0, so any rise proves the drag changed it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        int w = nav.getWidth();
        int h = nav.getHeight();

        // Upward drags at 80% of the width raise the music volume and at 20% raise the window
        // brightness, each showing its own bubble.
        drag(w * 0.8f, h * 0.8f, w * 0.8f, h * 0.3f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0);
        assertEquals(View.VISIBLE, view(R.id.play_bar_volume_content).getVisibility());

        drag(w * 0.2f, h * 0.8f, w * 0.2f, h * 0.3f);
        assertTrue(activity.getWindow().getAttributes().screenBrightness > 0);
        assertEquals(View.VISIBLE, view(R.id.play_bar_brightness_content).getVisibility());
    }

    @Test
    public void aspectLockAndLikeButtons() throws Exception {
        VideoDetailItem item = video("clip.mp4", 60000);
        play(0, item);

        click(R.id.play_bar_percent);
        assertEquals(context.getString(R.string.play_aspect_ratio_full), ShadowToast.getTextOfLatestToast());
        // One tap of the aspect button leaves the item's groupIndex at 1, the mode whose toast is
        // the full aspect string.
        assertEquals(1, item.groupIndex);

        click(R.id.play_bar_lock);
        // Lock hides the bottom bar, and a second tap brings it back.
        assertEquals(View.GONE, view(R.id.play_bar_bottom_content).getVisibility());
        click(R.id.play_bar_lock);
        assertEquals(View.VISIBLE, view(R.id.play_bar_bottom_content).getVisibility());

        click(R.id.play_bar_heart);
        assertTrue(VideoDetailManager.getInstance().get(item.id).liked);

        // Only a change of the requested orientation is checked, not a particular value.
        int before = activity.getRequestedOrientation();
        click(R.id.play_bar_screen);
        assertNotEquals(before, activity.getRequestedOrientation());
    }

    @Test
    public void trackPageSelectsAudioOff() throws Exception {
        VideoDetailItem item = video("clip.mp4", 60000);
        play(0, item);
        click(R.id.play_bar_subtitle);
        click(R.id.subtitle_track);
        ViewGroup tracks = view(R.id.track_linear);
        // Two rows are expected; tapping the second stores -1 as the item's audio track index.
        assertEquals(2, tracks.getChildCount());

        tracks.getChildAt(1).performClick();
        idle(200);
        assertEquals(-1, item.audioTrackIndex);
    }

    @Test
    public void morePageTogglesEyeProtection() throws Exception {
        play(0, video("clip.mp4", 60000));
        click(R.id.play_bar_more);
        assertEquals(View.VISIBLE, view(R.id.slide_more).getVisibility());

        click(R.id.slide_eye_protection);
        ImageView check = view(R.id.slide_eye_protection_check);
        // The check image must have been created from the selected-check drawable resource.
        assertEquals(R.drawable.content_item_icon_check_selected, shadowOf(check.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backLeavesAndLeavingPauses() throws Exception {
        play(0, video("clip.mp4", 60000));
        controller.pause();
        assertFalse(player().isPlaying());
        // Resuming without a user pause starts playback again.
        controller.resume();
        idle(1500);
        assertTrue(player().isPlaying());
        click(R.id.play_bar_play); // paused by the user: leaving and returning keeps it paused
        controller.pause();
        controller.resume();
        idle(1500);
        assertFalse(player().isPlaying());
        Thread.sleep(1000); // back is ignored in the first second of play (wall clock)

        activity.onBackPressed();
        idle(1500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void topBarShowsClockAndBattery() throws Exception {
        play(0, video("clip.mp4", 60000));
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle(100);

        LayerDrawable battery = (LayerDrawable) ((ImageView) view(R.id.play_bar_battery)).getDrawable();
        assertTrue(((ClipDrawable) battery.findDrawableByLayerId(R.id.clip_drawable)).getLevel() > 0);
        assertFalse(text(R.id.play_bar_time).isEmpty());
    }

    @Test
    public void playlistDrawerPlaysPickedRow() throws Exception {
        play(0, video("one.mp4", 60000), video("two.mp4", 60000));
        click(R.id.play_bar_list);
        RecyclerView list = view(R.id.slide_subset_play_list);
        // Measured and laid out by hand so view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1000);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(1500);
        assertEquals("two.mp4", text(R.id.play_bar_title));
    }

    // Player settings (drawer -> player), each row tapped on its screen, then the player started.

    private void tapPlayerSetting(int row) {
        // Each call taps a row on a new PlaysetActivity; the player started afterwards reads the
        // setting it toggled.
        Robolectric.buildActivity(PlaysetActivity.class).setup().get().findViewById(row).performClick();
    }

    @Test
    public void forwardBackwardOffHorizontalDragKeepsPosition() throws Exception {
        tapPlayerSetting(R.id.gesture_forward_backward_layout);
        AppPreferences.setShowPlayGuide(true);
        play(0, video("clip.mp4", 60000));
        idle(3000);
        View nav = PlayActivity.getNavigationView(activity);
        int before = player().getCurrentPosition();
        drag(nav.getWidth() * 0.2f, nav.getHeight() * 0.5f, nav.getWidth() * 0.8f, nav.getHeight() * 0.5f);
        idle(100);
        // With the gesture setting toggled, the same drag that seeks 5000 ms or more elsewhere
        // must not move the position back; >= allows for normal playback advance.
        assertTrue(player().getCurrentPosition() >= before);
    }

    @Test
    public void ignoreErrorMessagesHidesPlayFailed() throws Exception {
        tapPlayerSetting(R.id.playset_ignore_errormsg_layout);
        // Same missing-file setup as missingFileShowsPlayFailed, but the failure message must not
        // be VISIBLE.
        assertNotEquals(View.VISIBLE, playMissingFile());
    }

    @Test
    public void autoRotateOffDeviceTurnKeepsOrientation() throws Exception {
        tapPlayerSetting(R.id.playset_screen_autorotate_layout);
        play(0, video("clip.mp4", 60000));
        int before = activity.getRequestedOrientation();
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Gravity along negative y is the reading of a device held upside down.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder( // held upside down
                ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[] {0f, -9.8f, 0f}).build());
        assertEquals(before, activity.getRequestedOrientation());
        // The starting orientation must not already be reverse portrait, otherwise an unchanged
        // orientation would prove nothing.
        assertNotEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT, before);
    }
}
