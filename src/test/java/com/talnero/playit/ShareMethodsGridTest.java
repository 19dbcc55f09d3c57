/*
 * Sets up a shadow package manager with telephony, one app answering a mail send intent and one
 * answering an SMS send-to intent, then shows the share dialog with a title and a message. It lays
 * out the grid so the two cells' labels can be read, taps the first cell and inspects the intent
 * started through the application. The expected cell order is email, then MMS, and the dialog must
 * be gone after the tap.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ShareMethodsGridTest {
    /**
     * Enough for the shadow package manager to report an app for an intent; the activity name is
     * the package name plus .Send.
     */
    private static ResolveInfo app(String pkg) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Send";
        return info;
    }

    /** Email and MMS show when a mail app and an SMS app are there (no Facebook app); a tap sends a mail and closes the grid. */
    @Test
    public void theGridOffersTheAvailableMethodsAndATapSendsAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        // Telephony and an SMS handler are both set up before the MMS cell is expected.
        pm.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("message/rfc822"), app("com.example.mail"));
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), app("com.example.sms"));

        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", "Try this player");
        args.putString("msg", "It plays everything");
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "share");
        // The drain commits the dialog's show transaction, so getView is non-null below.
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = (GridView) dialog.getView().findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // A grid creates its child views only during layout, so measure and layout are forced
        // before getChildAt.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 400);
        assertEquals(activity.getString(R.string.socialshare_method_email),
                ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(activity.getString(R.string.socialshare_method_mms),
                ((TextView) grid.getChildAt(1).findViewById(R.id.name)).getText().toString());

        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent carries the mail intent in EXTRA_INTENT; the dialog's title must
        // arrive as its subject and the message as its text.
        Intent sent = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent mail = sent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("Try this player", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It plays everything", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isAdded());
    }
}
