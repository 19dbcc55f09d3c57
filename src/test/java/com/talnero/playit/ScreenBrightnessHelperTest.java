/*
 * Sets an activity's screen brightness through the helper, then checks the window attribute and
 * the value the helper reads back.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenBrightnessHelperTest {

    @Test
    public void brightnessSetByTheAppIsWhatTheWindowAndTheNextReadGet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenBrightnessHelper.setScreenBrightness(activity, 51);
        // 51 must reach the window as 0.2, which is 51/255, within a tolerance of 0.001.
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(51, ScreenBrightnessHelper.getScreenBrightness(activity));
    }
}
