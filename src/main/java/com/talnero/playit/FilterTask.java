package com.talnero.playit;

import com.talnero.playit.content.activity.SearchActivity;

import java.util.ArrayList;

/**
 * Keeps the videos whose name holds the keyword, ignoring case, and shows them unless the search
 * moved on first.
 */
public class FilterTask extends BackgroundTask {
    final SearchActivity activity;
    final ArrayList<VideoItem2> source;
    final String keyword;
    final ArrayList<VideoItem2> results;

    public FilterTask(SearchActivity activity, ArrayList<VideoItem2> source, String keyword, ArrayList<VideoItem2> results) {
        this.activity = activity;
        this.source = source;
        this.keyword = keyword;
        this.results = results;
    }

    @Override
    public void execute() {
        for (VideoItem2 item : source) {
            String name = item.getDisplayName();
            if (name != null && name.toLowerCase().contains(keyword)) {
                results.add(item);
            }
        }
    }

    @Override
    public void callback(Exception e) {
        if (!isCancelled()) {
            VideoItem2 root = new VideoItem2();
            root.children = results;
            SearchActivity.showResults(activity, root);
        }
    }
}
