package com.talnero.playit;

import android.view.View;

import com.talnero.playit.content.video.VideoListView;

public class VideoAttachStateListener implements rd {
    final VideoListView listView;

    public VideoAttachStateListener(VideoListView listView) {
        this.listView = listView;
    }

    // child attached
    @Override
    public void a(View view) {
        // Rows carry their holder as tag, so the header is found by holder type. On attach the
        // search head shows and anchors to this row; on detach it hides and loses the anchor.
        ContentViewHolder holder = (ContentViewHolder)view.getTag();
        if (holder != null && holder instanceof SearchHeadViewHolder) {
            VideoListView.setSearchVisible(listView, true);
            VideoListView.setAnchorView(listView, view);
            VideoListView.refreshSearchHead(listView);
        }
    }

    // child detached
    @Override
    public void b(View view) {
        ContentViewHolder holder = (ContentViewHolder)view.getTag();
        if (holder != null && holder instanceof SearchHeadViewHolder) {
            VideoListView.setSearchVisible(listView, false);
            VideoListView.setAnchorView(listView, null);
        }
    }
}
