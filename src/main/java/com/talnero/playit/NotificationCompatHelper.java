/*
 * Chooses a build strategy once per process, when the class loads, and routes action and style
 * steps through a NotificationProvider's builder.
 */
package com.talnero.playit;

import android.os.Build;

import java.util.ArrayList;

/**
 * Picks the notification builder for the running platform. No caller adds actions or a style, so
 * those steps leave the platform builder as it is.
 */
class NotificationCompatHelper {
    static final NotificationBuildStrategy instance;

    static {
        // Checks from newest level to oldest, so the first match wins; on KITKAT, for example, it
        // falls to NotificationBuildHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            instance = new NotificationBuilderImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            instance = new NotificationBuildHelper();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            instance = new NotificationCompatImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            instance = new CompatNotificationBuilder();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            instance = new ExtendedNotificationBuilder();
        } else {
            instance = new BaseNotificationBuilder();
        }
    }

    /**
     * Each action becomes a button on the provider's builder; the loop calls createBuilder every
     * time, and NotificationArgs returns the same builder each time. An empty list leaves it as it
     * was, while a null list throws.
     */
    static void setActions(NotificationProvider provider, ArrayList<NotificationAction> actions) {
        for (NotificationAction action : actions) {
            provider.createBuilder().addAction(action.getIcon(), action.getTitle(), action.getActionIntent());
        }
    }

    static void addActions(NotificationProvider provider, ArrayList<NotificationAction> actions) {
        setActions(provider, actions);
    }

    static void setStyle(NotificationProvider provider, NotificationStyle style) {
    }

    static void applyStyle(NotificationProvider provider, NotificationStyle style) {
        setStyle(provider, style);
    }
}
