/*
 * Describes the email share option. It registers the "email" id, label and icon with ShareMethod
 * and attaches an EmailShareClickListener. It is marked available only when an installed activity
 * that accepts a message/rfc822 send has "mail" in its package name.
 */
package com.talnero.playit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.ushasdit.badoink.player.R;

import java.util.List;

public class EmailShareMethod extends ShareMethod {
    public EmailShareMethod(Context context) {
        super(context, "email", R.string.socialshare_method_email, R.drawable.invite_icon_email);
        // The clickListener field initializer runs after super() returns and before this body, so
        // the listener is already set here.
        this.onClickListener = clickListener;
        this.available = hasEmailApp(context);
    }

    private View.OnClickListener clickListener = new EmailShareClickListener(this);

    private boolean hasEmailApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resInfo) {
            // Substring match on the package name, so an email-capable activity whose package
            // lacks "mail" is not counted.
            if (info.activityInfo.packageName.contains("mail")) {
                return true;
            }
        }
        return false;
    }
}
