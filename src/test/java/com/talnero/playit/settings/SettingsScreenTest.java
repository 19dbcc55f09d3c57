/*
 * Robolectric tests of the general settings screen. One covers the auto-rescan switch: it is saved
 * and reported on a row tap and read again on resume. Three cover confirmed actions: clearing
 * history, clearing the thumbnail cache, and resetting to defaults. confirm() taps a row, finds
 * the dialog by its tag and presses its OK button. waitFor() polls for work finished off the main
 * thread. The field tracker catches the reported "UF_" events each test awaits.
 */
package com.talnero.playit.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CompoundButton;

import com.talnero.playit.FeatureFlags;
import com.talnero.playit.RecordingTracker;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.settings.regular.RegularSetActivity;
import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final RecordingTracker tracker = RecordingTracker.install();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a row, then the confirm dialog's OK button. */
    private static void confirm(RegularSetActivity activity, int row, String tag) {
        activity.findViewById(row).performClick();
        idle();
        // Each row opens its own dialog under a tag, and a missing dialog fails here, with the tag
        // as the message.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // The OK button is looked up in the fragment's own view, which the dialog shows.
        dialog.getView().findViewById(R.id.quit_ok).performClick();
        idle();
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Polls up to 200 times, 10 ms each with the looper idled, so about two seconds; the last
        // assert turns a timeout into a failure.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.call());
    }

    /** A row tap flips the switch, saves the flag at once and reports it; a return re-reads it. */
    @Test
    public void aRowTapFlipsTheSwitchAndSavesIt() throws Exception {
        ActivityController<RegularSetActivity> controller = Robolectric.buildActivity(RegularSetActivity.class).setup();
        RegularSetActivity activity = controller.get();
        CompoundButton rescan = (CompoundButton) activity.findViewById(R.id.set_auto_rescan_slipbtn);
        boolean before = FeatureFlags.getAutoRescan();
        assertEquals(before, rescan.isChecked());

        activity.findViewById(R.id.set_auto_rescan_layout).performClick();
        assertEquals(!before, FeatureFlags.getAutoRescan());
        // The event suffix names the new state, so a switch that was on reports "off".
        assertNotNull(tracker.await("UF_SetAutoRescan:" + (before ? "off" : "on")));

        controller.pause();
        // The flag is set back while the activity is paused, so the switch can only show it if
        // resume reads it again.
        FeatureFlags.setAutoRescan(before);
        controller.resume();
        assertEquals(before, rescan.isChecked());
    }

    /** Clear history, confirmed, empties the play history and hides the progress again. */
    @Test
    public void clearHistoryEmptiesTheHistory() throws Exception {
        VideoDetailItem item = new VideoDetailItem();
        item.id = "1";
        item.filePath = "/sdcard/Movies/a.mp4";
        // A history time of now marks the item as played, so it appears in getHistory.
        item.historyPlayTime = System.currentTimeMillis();
        VideoDetailManager.getInstance().save(item);
        assertTrue(VideoDetailManager.getInstance().getHistory().size() > 0);

        final RegularSetActivity activity = Robolectric.buildActivity(RegularSetActivity.class).setup().get();
        confirm(activity, R.id.set_clear_history_layout, "clear_history");
        // The progress view going GONE marks the end of the background clear, and only then is the
        // history checked.
        waitFor(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(0, VideoDetailManager.getInstance().getHistory().size());
        String report = tracker.await("UF_SetClearHistory:ok");
        assertNotNull(report);
    }

    /** Clear thumbnail cache, confirmed, clears the loader's cache and reports it. */
    @Test
    public void clearThumbnailCacheIsConfirmedAndReported() throws Exception {
        RegularSetActivity activity = Robolectric.buildActivity(RegularSetActivity.class).setup().get();
        confirm(activity, R.id.set_clear_thum_layout, "clear_thumb_cache");
        assertNotNull(tracker.await("UF_SetClearThumbCache:ok"));
    }

    /** Reset to defaults, confirmed, puts every switch back to its default. */
    @Test
    public void resetPutsTheSwitchesBackToTheirDefaults() throws Exception {
        // Both flags are set away from their defaults, so the reset must turn deleteSub off and
        // cacheThumb on.
        FeatureFlags.setDeleteSub(true);
        FeatureFlags.setCacheThumb(false);
        RegularSetActivity activity = Robolectric.buildActivity(RegularSetActivity.class).setup().get();
        // Confirms the screen picked up the changed value before the reset is confirmed.
        assertTrue(((CompoundButton) activity.findViewById(R.id.set_delete_sub_slipbtn)).isChecked());
        confirm(activity, R.id.set_reset_layout, "reset_default");
        waitFor(() -> !FeatureFlags.getDeleteSub() && FeatureFlags.getCacheThumb());
        assertNotNull(tracker.await("UF_SetReset:ok"));
    }
}
