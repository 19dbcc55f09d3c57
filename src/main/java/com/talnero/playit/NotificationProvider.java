/*
 * Supplies notifications either as a builder to customise or as a finished Notification.
 */
package com.talnero.playit;

import android.app.Notification;

public interface NotificationProvider {

    public Notification.Builder createBuilder();

    public Notification createNotification();

}
