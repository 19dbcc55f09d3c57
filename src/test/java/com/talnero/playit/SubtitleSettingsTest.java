/*
 * Works the subtitle settings screen from its rows to the stored caption style. openDialog taps a
 * row, drains the main looper so the dialog fragment commits, fails when no fragment carries the
 * expected tag, and returns the dialog's view. The test toggles the display flag, picks a colour
 * and italic in the text dialog and presses OK, then edits the alignment in the layout dialog once
 * with Cancel and once with OK, reading the stored style after each step.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.talnero.playit.settings.subtitle.SubsetActivitity;
import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The subtitle settings screen: display switch, text-style dialog (OK) and layout dialog (Cancel). */
@RunWith(RobolectricTestRunner.class)
public class SubtitleSettingsTest {

    private static View openDialog(SubsetActivitity activity, int row, String tag) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        return dialog.getView();
    }

    @Test
    public void switchAndDialogsSaveOnlyOnOk() {
        SubsetActivitity activity = Robolectric.buildActivity(SubsetActivitity.class).setup().get();
        // The flag's current state is read first, so the check holds whichever way the flag
        // starts.
        boolean shown = ConfigUtils.isSubtitleEnabled();
        activity.findViewById(R.id.subset_display_layout).performClick();
        assertEquals(!shown, ConfigUtils.isSubtitleEnabled());

        View text = openDialog(activity, R.id.subset_text_layout, "SubtitleText");
        text.findViewById(R.id.color_red_circle).performClick();
        text.findViewById(R.id.font_italic).performClick();
        // The chosen colour shows its checked mark at once, before anything is stored.
        assertEquals(View.VISIBLE, text.findViewById(R.id.color_red_checked).getVisibility());
        text.findViewById(R.id.quit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The colour code and italic flag are read back only after OK and a looper drain.
        assertEquals(6, ConfigUtils.getCaptionStyle().getColorCode());
        assertEquals(true, ConfigUtils.getCaptionStyle().getItalic());

        // The alignment before the cancelled edit is the baseline the Cancel path must keep.
        int align = ConfigUtils.getCaptionStyle().getAlignment();
        View layout = openDialog(activity, R.id.subset_layout, "SubtitleLayout");
        layout.findViewById(R.id.align_left).performClick();
        layout.findViewById(R.id.quit_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(align, ConfigUtils.getCaptionStyle().getAlignment());

        layout = openDialog(activity, R.id.subset_layout, "SubtitleLayout");
        layout.findViewById(R.id.align_left).performClick();
        // No drain follows this OK, so the alignment is expected to be stored by the click itself.
        layout.findViewById(R.id.quit_ok).performClick();
        assertEquals(11, ConfigUtils.getCaptionStyle().getAlignment());
    }
}
