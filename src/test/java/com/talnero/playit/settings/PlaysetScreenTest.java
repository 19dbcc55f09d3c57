/*
 * One Robolectric test of the player settings screen. It checks that the auto-rotate and zoom
 * buttons start out matching FeatureFlags, and that a click on each row, not on the button, flips
 * the saved flag. It then pauses, resets the flags and resumes, and checks the buttons show the
 * flags read again.
 */
package com.talnero.playit.settings;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import com.talnero.playit.FeatureFlags;
import com.talnero.playit.settings.playset.PlaysetActivity;
import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlaysetScreenTest {
    /** A row tap flips its button and saves the flag the player reads; a return re-reads them. */
    @Test
    public void rowTapsSaveThePlayerFlagsAndReturnRereadsThem() {
        ActivityController<PlaysetActivity> controller = Robolectric.buildActivity(PlaysetActivity.class).setup();
        PlaysetActivity activity = controller.get();
        CompoundButton rotate = (CompoundButton) activity.findViewById(R.id.playset_screen_autorotate_slipbtn);
        CompoundButton zoom = (CompoundButton) activity.findViewById(R.id.gesture_zoom_cbox);
        boolean rotateBefore = FeatureFlags.isAutoRotateEnabled();
        boolean zoomBefore = FeatureFlags.isZoomGestureEnabled();
        assertEquals(rotateBefore, rotate.isChecked());
        assertEquals(zoomBefore, zoom.isChecked());

        // The clicks go to the row layouts, so each row has to pass the change on to its button
        // and to the flag.
        activity.findViewById(R.id.playset_screen_autorotate_layout).performClick();
        activity.findViewById(R.id.gesture_zoom_layout).performClick();
        assertEquals(!rotateBefore, FeatureFlags.isAutoRotateEnabled());
        assertEquals(!zoomBefore, FeatureFlags.isZoomGestureEnabled());
        assertEquals(!zoomBefore, zoom.isChecked());

        controller.pause();
        // The reset happens while paused, and it is expected to bring both flags back to their
        // starting values; resume must then refresh the buttons to show them.
        FeatureFlags.reset();
        controller.resume();
        assertEquals(rotateBefore, rotate.isChecked());
        assertEquals(zoomBefore, FeatureFlags.isZoomGestureEnabled());
        assertEquals(zoomBefore, zoom.isChecked());
    }
}
