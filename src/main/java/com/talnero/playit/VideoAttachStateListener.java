/*
 * Tracks whether the adapter's search header row is on screen. When a child tagged with a
 * SearchHeadViewHolder attaches, the list view shows its search head, anchors it to that row and
 * refreshes it. When the row detaches, the search head is hidden and the anchor cleared. Children
 * with other holders are ignored.
 */
package com.talnero.playit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talnero.playit.content.video.VideoListView;

public class VideoAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    final VideoListView listView;

    public VideoAttachStateListener(VideoListView listView) {
        this.listView = listView;
    }

    // child attached
    @Override
    public void onChildViewAttachedToWindow(View view) {
        ContentViewHolder holder = (ContentViewHolder)view.getTag();
        if (holder != null && holder instanceof SearchHeadViewHolder) {
            VideoListView.setSearchVisible(listView, true);
            VideoListView.setAnchorView(listView, view);
            VideoListView.refreshSearchHead(listView);
        }
    }

    // child detached
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        ContentViewHolder holder = (ContentViewHolder)view.getTag();
        if (holder != null && holder instanceof SearchHeadViewHolder) {
            VideoListView.setSearchVisible(listView, false);
            VideoListView.setAnchorView(listView, null);
        }
    }
}
