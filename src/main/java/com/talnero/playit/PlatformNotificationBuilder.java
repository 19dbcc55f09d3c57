/*
 * Layers newer-platform fields on top of NotificationArgs by changing its builder after the super
 * constructor has filled it.
 */
package com.talnero.playit;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * NotificationArgs plus the fields of later platforms: priority, info text, people, extras, group.
 */
class PlatformNotificationBuilder extends NotificationArgs {
    PlatformNotificationBuilder(Context context, Notification n, CharSequence contentTitle, CharSequence contentText,
                                CharSequence subText, RemoteViews contentView, int number, PendingIntent contentIntent,
                                PendingIntent deleteIntent, Bitmap largeIcon, int color, int visibility,
                                boolean localOnly, boolean autoCancel, boolean showWhen, int importance,
                                CharSequence contentInfo, boolean ongoing, ArrayList<String> people, Bundle extras,
                                String group, boolean groupSummary, String sortKey) {
        super(context, n, contentTitle, contentText, subText, contentView, number, contentIntent, deleteIntent,
                largeIcon, color, visibility, localOnly);
        // Can only switch these on. A false argument keeps the value from the template's flags, so
        // true from either source wins.
        if (autoCancel) {
            builder.setAutoCancel(true);
        }
        if (ongoing) {
            builder.setOngoing(true);
        }
        builder.setShowWhen(showWhen)
                .setPriority(importance)
                .setContentInfo(contentInfo)
                .setGroup(group)
                .setGroupSummary(groupSummary)
                .setSortKey(sortKey);
        // The list must not be null, because a for-each over null throws.
        for (String person : people) {
            builder.addPerson(person);
        }
        // Merged into the builder's existing extras; null is skipped.
        if (extras != null) {
            builder.addExtras(extras);
        }
    }
}
