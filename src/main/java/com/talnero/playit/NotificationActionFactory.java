package com.talnero.playit;

/**
 * Makes notification actions (CompatNotificationAction.FACTORY).
 */
public interface NotificationActionFactory {
}
