package com.talnero.playit;

import android.app.Notification;

/**
 * Base of the builders that go through a platform Notification.Builder; they implement build.
 */
abstract class NotificationImplBase extends BaseNotificationBuilder {
    @Override
    public Notification createNotification(NotificationBuilder builder, NotificationBuilderExtender extender) {
        return build(builder, extender);
    }

    public abstract Notification build(NotificationBuilder builder, NotificationBuilderExtender extender);
}
