/*
 * Builds the Notification by passing the builder's notification, context, title, text and content
 * intent to NotificationFactory.build, then marks it high priority.
 */
package com.talnero.playit;

import android.app.Notification;

class BaseNotificationBuilder implements NotificationBuildStrategy {

    @Override
    public Notification createNotification(NotificationBuilder builder,
                                           NotificationBuilderExtender extender) {
        Notification notification = NotificationFactory.build(
                builder.notification,
                builder.context,
                builder.contentTitle,
                builder.contentText,
                builder.contentIntent
        );

        // Any positive importance sets the flag; zero or below leaves the flags as the factory
        // returned them.
        if (builder.importance > 0) {
            notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        }

        return notification;
    }
}
