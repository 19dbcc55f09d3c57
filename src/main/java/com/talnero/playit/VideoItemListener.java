/*
 * Callbacks fired by the video list's click listener for item taps, menu taps and selection
 * changes.
 */
package com.talnero.playit;

import java.util.List;

public interface VideoItemListener {
    void onItemClick(VideoDetailItem item);
    void onItemMenuClick(VideoDetailItem item);
    void onSelectionChanged(List<String> checkedIds);
}
