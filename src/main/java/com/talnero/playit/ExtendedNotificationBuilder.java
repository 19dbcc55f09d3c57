/*
 * Builds the same way as BaseNotificationBuilder but also passes the builder's delete intent,
 * going through NotificationFactoryExtended.
 */
package com.talnero.playit;

import android.app.Notification;

class ExtendedNotificationBuilder extends BaseNotificationBuilder {
    @Override
    public Notification createNotification(NotificationBuilder builder, NotificationBuilderExtender extender) {
        // Replaces the parent's method without calling super, so the high-priority check below is
        // repeated here.
        Notification notification = NotificationFactoryExtended.build(
                builder.notification,
                builder.context,
                builder.contentTitle,
                builder.contentText,
                builder.contentIntent,
                builder.deleteIntent
        );

        if (builder.importance > 0) {
            notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        }

        return notification;
    }
}
