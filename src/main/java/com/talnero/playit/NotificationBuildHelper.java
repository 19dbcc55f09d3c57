/*
 * Builds a platform Notification from a NotificationBuilder. It copies the builder's fields into a
 * PlatformNotificationBuilder, adds the builder's actions and style to it, then hands both
 * builders to the extender, which produces the result.
 */
package com.talnero.playit;

import android.app.Notification;

class NotificationBuildHelper extends NotificationImplBase{

    @Override
    public Notification build(NotificationBuilder builder, NotificationBuilderExtender extender) {
        // Arguments are positional, so their order must match the parameter order of the
        // PlatformNotificationBuilder constructor.
        PlatformNotificationBuilder platformBuilder =   new PlatformNotificationBuilder(builder.context,builder.notification, builder.contentTitle,
                builder.contentText,builder.subText,builder.contentView, builder.number,
                builder.contentIntent, builder.deleteIntent, builder.largeIcon, builder.color,
                builder.visibility, builder.localOnly, builder.autoCancel,
                builder.showWhen, builder.importance, builder.contentInfo,builder.ongoing,
                builder.people, builder.extras,builder.group, builder.groupSummary, builder.sortKey);
        // Actions and style are set on platformBuilder before the extender builds the notification
        // from it.
        NotificationCompatHelper.setActions(platformBuilder,builder.actions);
        NotificationCompatHelper.setStyle(platformBuilder, builder.style);

        // The extender gets both the source builder and the filled platform builder and decides
        // how the final Notification is made.
        return extender.createNotification(builder,platformBuilder);
    }

}
