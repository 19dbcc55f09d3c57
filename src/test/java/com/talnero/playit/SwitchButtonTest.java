/*
 * Builds a switch button and logs each checked-change callback to check that setting the state
 * with setCheckedImmediately reports nothing, while a tap and a later setChecked each report.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talnero.playit.widget.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchButtonTest {

    /** Settings screens load a stored flag with setCheckedImmediately; only the user's tap is reported. */
    @Test
    public void loadingAStateIsSilentAndATapIsHeard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchButton button = new SwitchButton(activity);
        final StringBuilder heard = new StringBuilder();
        button.setOnCheckedChangeListener((view, checked) -> heard.append(checked).append(';'));

        button.setCheckedImmediately(true);
        assertTrue(button.isChecked());
        assertEquals("", heard.toString());

        // From checked, the tap flips to false and setChecked(true) flips back, so the log reads
        // false, then true.
        button.performClick();
        button.setChecked(true);
        assertEquals("false;true;", heard.toString());
    }
}
