/*
 * Callbacks from the await screen: replay, next, or a history item selected by its list position.
 */
package com.talnero.playit;

import java.util.List;

public interface PlayAwaitListener {
    void onReplay();
    void onSelect(List<PlaylistItem> items, int position);
    void onNext();
}
