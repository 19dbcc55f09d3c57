package com.talnero.playit;

import android.app.Notification;

/**
 * One way of turning a NotificationBuilder into a Notification; NotificationCompatHelper picks the
 * one that fits the platform.
 */
interface NotificationBuildStrategy {
    Notification createNotification(NotificationBuilder builder, NotificationBuilderExtender extender);
}
