/*
 * Adds the category and the public version to PlatformNotificationBuilder's setup. The builder
 * exists only after the super constructor chain runs, so these two settings have to come after it.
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
 * PlatformNotificationBuilder plus a category and a public version.
 */
class NotificationCompatBuilder extends PlatformNotificationBuilder {
    NotificationCompatBuilder(Context context, Notification n, CharSequence contentTitle, CharSequence contentText,
                              CharSequence subText, RemoteViews contentView, int number, PendingIntent contentIntent,
                              PendingIntent deleteIntent, Bitmap largeIcon, int color, int visibility,
                              boolean localOnly, boolean autoCancel, boolean showWhen, int importance,
                              CharSequence contentInfo, boolean ongoing, String category, ArrayList<String> people,
                              Bundle extras, int priority, int progress, Notification publicVersion,
                              String group, boolean groupSummary, String sortKey) {
        // The importance argument reaches setPriority in the parent, and people must not be null,
        // because the parent loops over that list.
        super(context, n, contentTitle, contentText, subText, contentView, number, contentIntent, deleteIntent,
                largeIcon, color, visibility, localOnly, autoCancel, showWhen, importance, contentInfo, ongoing,
                people, extras, group, groupSummary, sortKey);
        // The public version is what the platform shows in place of this notification where its
        // visibility hides the contents.
        builder.setCategory(category).setPublicVersion(publicVersion);
    }
}
