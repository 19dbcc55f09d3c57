/*
 * Adds only a package-visible text field to NotificationStyle.
 */
package com.talnero.playit;

public class CharSequenceHolder extends NotificationStyle {
    CharSequence text;
}
