package com.talnero.playit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ushasdit.badoink.player.R;

/**
 * Opens a mail composer addressed to the feedback address, with the app's name and version in
 * the subject; extra, when given, starts the body. A toast says so when no mail app answers.
 */
public class FeedbackMailer {
    public static void sendFeedback(Context context, String address, String extra) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{address})
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.about_feedback) + ": "
                        + context.getString(R.string.app_name) + " " + version);
        if (extra != null) {
            intent.putExtra(Intent.EXTRA_TEXT, extra);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.feedback_no_mail_app, Toast.LENGTH_SHORT).show();
        }
    }
}
