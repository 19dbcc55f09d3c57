package com.talnero.playit;

/**
 * CompatNotificationAction's action factory.
 */
class CompatNotificationActionFactory implements NotificationActionFactory {
}
