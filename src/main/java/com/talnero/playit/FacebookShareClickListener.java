/*
 * On a click, sends the page link as plain text straight to the Facebook app's package, with no
 * chooser. It then reports the method's id to the share data's callback when one is set.
 */
package com.talnero.playit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * Shares the web page (the app's own page when none is given) to the Facebook app.
 */
public class FacebookShareClickListener implements View.OnClickListener {
    final ShareMethod method;

    public FacebookShareClickListener(ShareMethod method) {
        this.method = method;
    }

    @Override
    public void onClick(View v) {
        ShareData data = method.getShareData();
        // A null or empty webpage falls back to FacebookShareMethod.shareUrl.
        String link = TextUtils.isEmpty(data.getWebpage()) ? FacebookShareMethod.shareUrl : data.getWebpage();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.facebook.katana");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        // NEW_TASK is needed because the start uses the method's context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        method.getContext().startActivity(intent);
        if (data.getCallback() != null) {
            data.getCallback().onMethodSelected(method.getId());
        }
    }
}
