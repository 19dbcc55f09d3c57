/*
 * A static wrapper that passes the given fields to NotificationArgs and returns the notification
 * it creates.
 */
package com.talnero.playit;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Builds a notification from the fields that the oldest builders carry.
 */
class LegacyNotificationHelper {
    static Notification build(Context context, Notification n, CharSequence contentTitle, CharSequence contentText,
                              CharSequence subText, RemoteViews contentView, int number, PendingIntent contentIntent,
                              PendingIntent deleteIntent, Bitmap largeIcon) {
        // The last three arguments are always 0, 0 and false here, so callers of build cannot set
        // them.
        return new NotificationArgs(context, n, contentTitle, contentText, subText, contentView, number,
                contentIntent, deleteIntent, largeIcon, 0, 0, false).createNotification();
    }
}
