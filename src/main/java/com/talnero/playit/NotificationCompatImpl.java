package com.talnero.playit;

import android.app.Notification;

class NotificationCompatImpl extends BaseNotificationBuilder {

  @Override
  public Notification createNotification(NotificationBuilder b, NotificationBuilderExtender extender) {
    // Copies the builder's fields into a NotificationArgs and lets the extender create the
    // Notification from them.
    return extender.createNotification(b, new NotificationArgs(
        b.context, b.notification, b.contentTitle, b.contentText, b.subText, b.contentView,
        b.number, b.contentIntent, b.deleteIntent, b.largeIcon, b.color, b.visibility, b.localOnly));
  }

}
