package com.talnero.playit;

/**
 * Kinds of local content.
 */
public enum ContentType {
    PHOTO, MUSIC, VIDEO, APP
}
