/*
 * On a click, builds a send intent typed message/rfc822 so that mail apps answer. It offers the
 * intent through a chooser titled with the share title, then reports the method's id to the
 * callback.
 */
package com.talnero.playit;

import android.content.Intent;
import android.view.View;

/**
 * Sends the share data as a mail: the title as subject, the message as text.
 */
public class EmailShareClickListener implements View.OnClickListener {
    final ShareMethod method;

    public EmailShareClickListener(ShareMethod method) {
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        ShareData data = method.getShareData();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, data.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, data.getMessage());
        // NEW_TASK lets the chooser start from the method's context even when that is not an
        // activity.
        method.getContext().startActivity(Intent.createChooser(intent, data.getTitle()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (data.getCallback() != null) {
            data.getCallback().onMethodSelected(method.getId());
        }
    }
}
