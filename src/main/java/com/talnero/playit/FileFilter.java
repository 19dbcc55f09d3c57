package com.talnero.playit;

/** Picks the entries MediaItem.listFiles keeps. */
public interface FileFilter {
    boolean accept(MediaItem item);
}
