/*
 * Kinds of album and video change MediaLoader's scan reports to listeners.
 */
package com.talnero.playit;

public enum ScanEvent {
    INSERT, UPDATE, DELETE, VIDEO_INSERT, VIDEO_UPDATE, VIDEO_DELETE;
}
