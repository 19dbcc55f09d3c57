/*
 * Taps the auto-rescan row on the settings screen, checks that the feature flag flips, then runs
 * the reset task and checks that the flag is on again.
 */
package com.talnero.playit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnero.playit.settings.regular.RegularSetActivity;
import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceSwitchTest {

    /** The settings screen's "auto rescan" is the switch the main page's refresh reads; reset turns it back on. */
    @Test
    public void theSettingsSwitchIsWhatTheMainPageReadsUntilReset() {
        RegularSetActivity settings = Robolectric.buildActivity(RegularSetActivity.class).setup().get();
        // The flag starts enabled, so one tap must turn it off.
        assertTrue(FeatureFlags.isAutoRescanEnabled());

        settings.findViewById(R.id.set_auto_rescan_layout).performClick();
        assertFalse(FeatureFlags.isAutoRescanEnabled());

        // The reset runs on the test thread by a direct call to run, with a null argument.
        new ResetRunnable(null).run();
        assertTrue(FeatureFlags.isAutoRescanEnabled());
    }
}
