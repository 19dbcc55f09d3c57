package com.talnero.playit;

import java.util.List;

/**
 * The list a player plays from and its current item; PlaylistManager (full-screen player) and
 * FloatingPlaylistManager (floating window) keep it.
 */
public interface PlaylistController {
    void setPlaylist(List<? extends PlaylistItem> items, PlaylistItem current);

    void setPlaylist(List<? extends PlaylistItem> items);

    void setCurrent(PlaylistItem current);

    PlaylistItem getCurrent();

    PlaylistItem advance(boolean circular);

    PlaylistItem findByName(String name);

    boolean isLooping();
}
