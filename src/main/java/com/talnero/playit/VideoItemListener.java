package com.talnero.playit;

import java.util.List;

/**
 * onSelectionChanged gets the adapter's own checkedIds list; changing it changes the selection.
 */
public interface VideoItemListener {
    void onItemClick(VideoItem2 item);
    void onItemMenuClick(VideoItem2 item);
    void onSelectionChanged(List<String> checkedIds);
}
