package com.talnero.playit;

import android.app.Notification;

/**
 * One way of turning a NotificationBuilder into a Notification; NotificationCompatHelper picks the
 * one that fits the platform.
 */
interface NotificationBuilder2 {
    Notification createNotification(NotificationBuilder builder, NotificationProvider2 provider);
}
