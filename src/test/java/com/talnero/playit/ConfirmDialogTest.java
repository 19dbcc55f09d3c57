/*
 * Shows a BaseConfirmDialog subclass in a FragmentActivity and taps its controls. The checks are
 * that OK and Cancel reach onOkClick and onCancelClick and remove the dialog, that one-button mode
 * hides Cancel, and that a tap on the main view closes the dialog with no answer. Answers go into
 * a static builder shared by every dialog instance.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    /**
     * Static so every dialog instance writes to one record; it outlives each test, hence the reset
     * at the start.
     */
    static final StringBuilder heard = new StringBuilder();

    /**
     * Public and static so the fragment system can re-create it through its no-argument
     * constructor.
     */
    public static class AnswerDialog extends BaseConfirmDialog {
        @Override
        public void onOkClick() {
            heard.append("ok;");
        }

        @Override
        public void onCancelClick() {
            heard.append("cancel;");
        }
    }

    private BaseConfirmDialog show(FragmentActivity activity, ButtonMode mode) {
        BaseConfirmDialog dialog = new AnswerDialog();
        Bundle args = new Bundle();
        // The test expects these two arguments to show in dialog_title and content.
        args.putString("title", "Clear history");
        args.putString("content", "Clear all play history?");
        dialog.setArguments(args);
        dialog.setButtonMode(mode);
        dialog.show(activity.getSupportFragmentManager(), "confirm");
        // Idling the main looper lets the show transaction run, so getView() returns the view once
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void okAndCancelReachTheirHandlersAndCloseTheDialog() {
        heard.setLength(0);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        BaseConfirmDialog dialog = show(activity, ButtonMode.TWOBUTTON);
        View view = dialog.getView();
        assertEquals("Clear history", ((TextView) view.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Clear all play history?", ((TextView) view.findViewById(R.id.content)).getText().toString());
        view.findViewById(R.id.quit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok;", heard.toString());
        assertFalse(dialog.isAdded());

        dialog = show(activity, ButtonMode.TWOBUTTON);
        dialog.getView().findViewById(R.id.quit_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok;cancel;", heard.toString());
        assertFalse(dialog.isAdded());

        // one-button mode hides Cancel; a tap beside the box closes without an answer
        dialog = show(activity, ButtonMode.ONEBUTTON);
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.quit_cancel).getVisibility());
        assertTrue(dialog.isAdded());
        // heard staying at ok;cancel; below shows that neither handler ran.
        dialog.getView().findViewById(R.id.mainview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertEquals("ok;cancel;", heard.toString());
    }
}
