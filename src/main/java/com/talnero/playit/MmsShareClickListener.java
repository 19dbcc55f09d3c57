/*
 * Sends the share message through the platform's text-messaging screen, then tells the share
 * callback which method was chosen.
 */
package com.talnero.playit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a text message holding the share message.
 */
public class MmsShareClickListener implements View.OnClickListener {
    final ShareMethod method;

    public MmsShareClickListener(ShareMethod method) {
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        ShareData data = method.getShareData();
        // With no number after "smsto:", the user picks the recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", data.getMessage());
        // Needed because the method's context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        method.getContext().startActivity(intent);
        // Reached only if startActivity returned without throwing.
        if (data.getCallback() != null) {
            data.getCallback().onMethodSelected(method.getId());
        }
    }
}
