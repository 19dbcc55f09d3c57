/*
 * Builds a Notification by passing the builder's context, base notification, texts, content view,
 * number, intents and large icon to LegacyNotificationHelper.build.
 */
package com.talnero.playit;

import android.app.Notification;

class CompatNotificationBuilder extends BaseNotificationBuilder {
    @Override
    public Notification createNotification(NotificationBuilder builder, NotificationBuilderExtender extender) {
        return LegacyNotificationHelper.build(builder.context, builder.notification, builder.contentTitle, builder.contentText, builder.subText, builder.contentView, builder.number, builder.contentIntent, builder.deleteIntent, builder.largeIcon);
    }
}
