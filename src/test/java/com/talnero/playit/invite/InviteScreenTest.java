/*
 * Robolectric tests of the invite screen, each building InviteActivity only after shaping what the
 * package manager reports. The first test registers one mail app and no Bluetooth feature; it
 * checks the Bluetooth section hides and the share grid holds that one app, then clicks the app's
 * row. It reads the send intent wrapped inside the started chooser and checks its text holds the
 * store link, and also checks that the share event was recorded. The second test declares the
 * Bluetooth feature and answers the enable request with RESULT_OK. It then streams the shared URI
 * and compares its byte count with the installed package file.
 */
package com.talnero.playit.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.talnero.playit.RecordingTracker;
import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;


@RunWith(RobolectricTestRunner.class)
public class InviteScreenTest {
    /**
     * Installed as a field, so recording is in place before any activity in the test is built; the
     * tests treat a non-null await result as proof the named event was sent.
     */
    private final RecordingTracker tracker = RecordingTracker.install();

    /** No Bluetooth: its section hides; a mail app makes the share grid send the invite link. */
    @Test
    public void shareGridSendsTheInviteMessageWithTheLink() throws Exception {
        Intent mail = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "com.example.mail";
        mailApp.activityInfo.name = "Compose";
        // Robolectric now resolves the mail intent to just this activity, which is why the grid
        // below is expected to hold exactly one entry.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(mail, mailApp);

        // No Bluetooth feature is declared in this test, so the Bluetooth section is expected to
        // be GONE.
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.bluetooth_content).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.social_share).getVisibility());
        GridView grid = (GridView) activity.findViewById(R.id.grid_view);
        assertEquals(1, grid.getAdapter().getCount());

        // getView with a null convertView inflates a fresh row, and the click goes to that row
        // view rather than through the GridView, so the row must carry its own click handling.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started activity is a chooser, and the real send intent travels in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.talnero.playit"));
        // The event name joins the share key and the method, here "email".
        assertNotNull(tracker.await("UF_ShareToFrdMethod:email"));
    }

    /** With Bluetooth off, the button asks to turn it on; once on, the app's package file goes out. */
    @Test
    public void bluetoothAsksToTurnOnThenSendsTheAppsPackageFile() throws Exception {
        FeatureInfo bluetooth = new FeatureInfo();
        bluetooth.name = PackageManager.FEATURE_BLUETOOTH;
        // With FEATURE_BLUETOOTH declared, the invite button is expected to ask to enable
        // Bluetooth before sending anything, as asserted below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(bluetooth);

        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.share_to_by_qrcode)).getDrawable());
        activity.findViewById(R.id.invite_by_bluetooth).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());

        // Returning RESULT_OK for the same request intent stands for the user agreeing, and the
        // send chooser is expected only after this.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        long sent = 0;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Reads in 8192-byte chunks and adds up what arrives; read returns -1 at end of
            // stream, which ends the loop.
            for (int n; (n = in.read(new byte[8192])) > 0; ) {
                sent += n;
            }
        }
        // The stream must be exactly as long as the installed package at sourceDir, so a partial
        // or substituted file fails here.
        assertEquals(new File(activity.getApplicationInfo().sourceDir).length(), sent);
    }
}
