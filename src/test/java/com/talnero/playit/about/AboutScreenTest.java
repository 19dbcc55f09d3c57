/*
 * Clicks each row of the About screen and checks where it leads: a started intent, a toast, a
 * dialog, or an overlay window. Robolectric records started activities instead of launching them,
 * so each test reads the next started intent back from the shadow. Once noUnansweredIntents is
 * called, an intent that no activity resolves fails as it would on a device, which drives the
 * screen into its fallback branches. RecordingTracker captures analytics events so a test can wait
 * for one by name.
 */
package com.talnero.playit.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnero.browser.BrowserActivity;
import com.talnero.browser.WebMarketActivity;
import com.talnero.playit.RecordingTracker;
import com.talnero.playit.invite.InviteActivity;
import com.talnero.playit.rate.RateGuideView;
import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutScreenTest {
    /**
     * A field initializer, so a new tracker is in place for each test instance before any click
     * can send an event.
     */
    private final RecordingTracker tracker = RecordingTracker.install();

    private static AboutActivity about() {
        // setup() runs the activity through create, start and resume, so its rows exist and accept
        // clicks.
        return Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    private static void noUnansweredIntents() {
        // Afterwards, starting an activity that no registered activity resolves throws
        // ActivityNotFoundException instead of being recorded. Tests call this just before the
        // click whose no-handler branch or resolution they want to check.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Terms of service opens the app's own browser on the terms page. */
    @Test
    public void termsOpenInTheInAppBrowser() throws Exception {
        AboutActivity activity = about();
        activity.findViewById(R.id.about_terms_of_service).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Resolving through the package manager works whether the intent names its component or
        // not, and shows it lands on BrowserActivity.
        ResolveInfo handler = activity.getPackageManager().resolveActivity(intent, 0);
        assertEquals(BrowserActivity.class.getName(), handler.activityInfo.name);

        // The recorded intent is handed to a real BrowserActivity, so its extras alone decide
        // which page the WebView loads.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        WebView webView = (WebView) browser.findViewById(R.id.webView);
        assertEquals("http://docs.example/w/app/tos/index.html", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(tracker.await("UF_AboutTermsOfService"));
    }

    /** Check update: no new version in the config says so; a newer one offers the store. */
    @Test
    public void checkUpdateComparesTheConfigWithTheAppVersion() {
        AboutActivity activity = about();
        activity.findViewById(R.id.about_update).performClick();
        // With no stored cloud config, the click reports that there is no newer version.
        assertEquals(activity.getString(R.string.upgrade_no_new_version), ShadowToast.getTextOfLatestToast());

        // commit() writes synchronously, so the next click already reads flag 1 and version 99;
        // the test relies on 99 being above the installed version.
        activity.getSharedPreferences("cloud_configs", Context.MODE_PRIVATE).edit()
                .putInt("upgrade_flag", 1).putInt("upgrade_new_verson", 99).commit();
        activity.findViewById(R.id.about_update).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Strict resolution from here on, so the store page started by the OK button must resolve
        // to an activity of the app.
        noUnansweredIntents();
        dialog.findViewById(R.id.update_btn_ok).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebMarketActivity.class.getName(), page.getComponent().getClassName());
    }

    /** Feedback writes a mail to the feedback address; without a mail app a toast says so. */
    @Test
    public void feedbackWritesAMail() {
        AboutActivity activity = about();
        activity.findViewById(R.id.about_feedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());

        // Nothing here handles ACTION_SENDTO, so under strict resolution the second click ends in
        // the no-mail-app toast.
        noUnansweredIntents();
        activity.findViewById(R.id.about_feedback).performClick();
        assertEquals(activity.getString(R.string.feedback_no_mail_app), ShadowToast.getTextOfLatestToast());
    }

    /** Invite friends opens the invite screen. */
    @Test
    public void inviteOpensTheInviteScreen() {
        AboutActivity activity = about();
        activity.findViewById(R.id.about_invite_friends).performClick();
        assertEquals(InviteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the rating dialog and taps a star by zero-based child index, e.g. stars 5 taps child
     * 4. It returns the action button, whose label depends on the rating.
     */
    private static TextView rate(AboutActivity activity, int stars) {
        activity.findViewById(R.id.about_rate_us).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.ratingbar)).getChildAt(stars - 1).performClick();
        return (TextView) dialog.findViewById(R.id.btn_operate);
    }

    /** Rate: fewer than five stars lead to feedback; five stars to the store with the guide over it. */
    @Test
    public void ratingLeadsToFeedbackOrToTheStoreWithTheGuide() throws Exception {
        AboutActivity activity = about();
        TextView button = rate(activity, 2);
        // Two stars give the feedback label, and the click below starts the same mail intent as
        // the feedback row.
        assertEquals(activity.getString(R.string.widget_rate_feedback_ok), button.getText().toString());
        button.performClick();
        assertEquals("mailto:feedback@mail.example", shadowOf(activity).getNextStartedActivity().getDataString());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Registers a store activity for the market details intent, so the five-star path resolves
        // under the strict checking enabled below.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        // Grants the overlay permission, so the guide can be added as a window above the store.
        ShadowSettings.setCanDrawOverlays(true);
        noUnansweredIntents();
        button = rate(activity, 5);
        assertEquals(activity.getString(R.string.widget_rate_rateus_ok), button.getText().toString());
        button.performClick();
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertNotNull(tracker.await("UF_GradeAction"));

        // Advances the main looper by two seconds so a delayed post that adds the guide window
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The shadow lists views added directly to the window manager, which is where the guide
        // lives rather than in the activity's hierarchy.
        ShadowWindowManagerImpl windows = Shadow.extract(wm);
        RateGuideView guide = null;
        // Keeps the last RateGuideView found among the added windows.
        for (View v : windows.getViews()) {
            if (v instanceof RateGuideView) {
                guide = (RateGuideView) v;
            }
        }
        assertNotNull(guide);
        guide.performClick();
        // Clicking the guide must remove its window from the window manager.
        assertTrue(!windows.getViews().contains(guide));
    }
}
