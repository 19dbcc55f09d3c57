package com.talnero.playit;

import com.talnero.playit.content.video.VideoListView;
import com.talnero.playit.widget.WrapContentGridLayoutManager;

public class VideoSpanSizeLookup extends qa {
    final VideoListView listView;
    final WrapContentGridLayoutManager layoutManager;

    public VideoSpanSizeLookup(VideoListView listView, WrapContentGridLayoutManager layoutManager) {
        this.listView = listView;
        this.layoutManager = layoutManager;
    }

    // the search header spans the whole row
    @Override
    public int a(int position) {
        int viewType = VideoListView.getAdapterOf(listView).a(position);
        VideoListView.getAdapterOf(listView);
        // Every video cell takes a single span; only view type -1, the header, gets
        // layoutManager.b().
        return viewType == -1 ? layoutManager.b() : 1;
    }
}
