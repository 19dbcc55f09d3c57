/*
 * Handles taps on the search header. It wraps the list view's current items in a new
 * VideoDetailItem with no id and opens BaseListActivity with that folder and mode 3.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.content.video.VideoListView;

import java.util.ArrayList;
import com.talnero.playit.content.activity.BaseListActivity;

public class SearchHeadClickListener implements View.OnClickListener {
    final VideoListView listView;

    public SearchHeadClickListener(VideoListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        VideoDetailItem folder = new VideoDetailItem();
        // The cast requires getItemList to return an ArrayList.
        folder.children = (ArrayList<VideoDetailItem>) VideoListView.getItemList(listView);
        BaseListActivity.start(VideoListView.contextOf(listView), folder, 3);
    }
}
