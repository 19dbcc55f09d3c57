package com.talnero.playit;

import android.support.v7.widget.GridLayoutManager;

import com.talnero.playit.content.video.VideoListView;
import com.talnero.playit.widget.WrapContentGridLayoutManager;

public class VideoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final VideoListView listView;
    final WrapContentGridLayoutManager layoutManager;

    public VideoSpanSizeLookup(VideoListView listView, WrapContentGridLayoutManager layoutManager) {
        this.listView = listView;
        this.layoutManager = layoutManager;
    }

    // the search header spans the whole row
    @Override
    public int getSpanSize(int position) {
        int viewType = VideoListView.getAdapterOf(listView).getItemViewType(position);
        VideoListView.getAdapterOf(listView);
        // Every video cell takes a single span; only view type -1, the header, gets
        // layoutManager.getSpanCount().
        return viewType == -1 ? layoutManager.getSpanCount() : 1;
    }
}
