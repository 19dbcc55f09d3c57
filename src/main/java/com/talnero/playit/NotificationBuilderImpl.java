package com.talnero.playit;

import android.app.Notification;

/**
 * Copies every builder field into a NotificationCompatBuilder, then lets the extender produce the
 * final notification.
 */
class NotificationBuilderImpl extends NotificationBuildHelper {
    NotificationBuilderImpl() {
    }

    @Override
    public Notification build(NotificationBuilder b, NotificationBuilderExtender extender) {
        // The arguments are positional, so their order must match the NotificationCompatBuilder
        // constructor exactly.
        NotificationCompatBuilder compatBuilder = new NotificationCompatBuilder(b.context, b.notification, b.contentTitle, b.contentText, b.subText, b.contentView, b.number, b.contentIntent, b.deleteIntent, b.largeIcon, b.color, b.visibility, b.localOnly, b.autoCancel, b.showWhen, b.importance, b.contentInfo, b.ongoing, b.category, b.people, b.extras, b.priority, b.progress, b.publicVersion, b.group, b.groupSummary, b.sortKey);
        // Actions and style go onto the compat builder before the extender runs, so they are part
        // of the result.
        NotificationCompatHelper.addActions(compatBuilder, b.actions);
        NotificationCompatHelper.applyStyle(compatBuilder, b.style);
        return extender.createNotification(b, compatBuilder);
    }
}
