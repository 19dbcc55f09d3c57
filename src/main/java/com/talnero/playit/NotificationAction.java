/*
 * Wraps NotificationCompat.Action so that NotificationCompatHelper.setActions can copy its icon,
 * title and intent onto a platform builder.
 */
package com.talnero.playit;

import android.app.PendingIntent;
import android.support.v4.app.NotificationCompat;

/**
 * A notification action: the support library's NotificationCompat.Action.
 */
public class NotificationAction extends NotificationCompat.Action {
    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
