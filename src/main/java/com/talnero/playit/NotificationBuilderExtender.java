package com.talnero.playit;

import android.app.Notification;

/**
 * Notification provider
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
