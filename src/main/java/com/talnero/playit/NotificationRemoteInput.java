package com.talnero.playit;

/**
 * A remote input of CompatNotificationAction's actions.
 */
public class NotificationRemoteInput extends NotificationRemoteInputBase {
}
