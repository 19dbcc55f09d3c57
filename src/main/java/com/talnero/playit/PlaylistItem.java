package com.talnero.playit;

/** One entry of a play list. */
public interface PlaylistItem {
    String getId();

    String getFilePath();

    String getName();
}
