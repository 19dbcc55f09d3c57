package com.talnero.playit;

/**
 * A remote input of a notification action.
 */
public abstract class NotificationRemoteInputBase {
}
