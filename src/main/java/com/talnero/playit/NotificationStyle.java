package com.talnero.playit;

/**
 * A notification's expanded style (big text, inbox).
 */
public abstract class NotificationStyle {
}
