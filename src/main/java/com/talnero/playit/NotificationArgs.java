/*
 * Fills a platform Notification.Builder once, in the constructor, from a template Notification
 * plus explicit fields. Subclasses then change the same builder after super returns, and
 * createNotification builds whatever it holds at that moment.
 */
package com.talnero.playit;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Carries a notification's fields into a platform Notification.Builder.
 */
class NotificationArgs implements NotificationProvider {
    protected final Notification.Builder builder;

    NotificationArgs(Context context, Notification n, CharSequence contentTitle, CharSequence contentText,
                     CharSequence subText, RemoteViews contentView, int number, PendingIntent contentIntent,
                     PendingIntent deleteIntent, Bitmap largeIcon, int color, int visibility, boolean localOnly) {
        // The template's content view wins over the argument, while the argument's delete intent
        // wins over the template's. Ongoing and auto-cancel come from the template's flag bits.
        builder = new Notification.Builder(context)
                .setWhen(n.when)
                .setSmallIcon(n.icon)
                .setContent(n.contentView != null ? n.contentView : contentView)
                .setTicker(n.tickerText)
                .setSound(n.sound, n.audioStreamType)
                .setVibrate(n.vibrate)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSubText(subText)
                .setNumber(number)
                .setContentIntent(contentIntent)
                .setDeleteIntent(deleteIntent != null ? deleteIntent : n.deleteIntent)
                .setLargeIcon(largeIcon)
                .setColor(color)
                .setVisibility(visibility)
                .setLocalOnly(localOnly);
    }

    @Override
    public Notification.Builder createBuilder() {
        // Returns the stored builder itself, so changes made through it show up in later
        // notifications.
        return builder;
    }

    @Override
    public Notification createNotification() {
        // Each call builds anew from the builder's current settings.
        return builder.build();
    }
}
