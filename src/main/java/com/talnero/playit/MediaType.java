package com.talnero.playit;

/** The kind of media a loader looks for. */
public enum MediaType {
    VIDEO
}
