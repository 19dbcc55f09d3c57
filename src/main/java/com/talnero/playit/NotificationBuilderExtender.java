package com.talnero.playit;

import android.app.Notification;

/**
 * The last step of every build: creates the Notification from the NotificationProvider that
 * holds the platform builder.
 */
public class NotificationBuilderExtender {
    protected NotificationBuilderExtender() {
    }

    /**
     * The builder argument is not used; only the provider creates the notification.
     */
    public Notification createNotification(NotificationBuilder builder, NotificationProvider provider) {
        return provider.createNotification();
    }
}
