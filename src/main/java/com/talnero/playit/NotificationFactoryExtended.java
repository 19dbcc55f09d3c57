/*
 * Like NotificationFactory, but also passes a delete intent to LegacyNotificationHelper. The
 * remaining fields are still left null or zero.
 */
package com.talnero.playit;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

class NotificationFactoryExtended {
    static Notification build(Notification n, Context context, CharSequence contentTitle,
                              CharSequence contentText, PendingIntent contentIntent, PendingIntent deleteIntent) {
        return LegacyNotificationHelper.build(context, n, contentTitle, contentText, null, null, 0,
                contentIntent, deleteIntent, null);
    }
}
