/*
 * Runs as a BackgroundTask: execute fills results from source, then callback wraps results in a
 * new VideoDetailItem as its children and passes that item to the search screen.
 */
package com.talnero.playit;

import com.talnero.playit.content.activity.SearchActivity;

import java.util.ArrayList;

/**
 * Keeps the videos whose name holds the keyword, ignoring case, and shows them unless the search
 * moved on first.
 */
public class FilterTask extends BackgroundTask {
    final SearchActivity activity;
    final ArrayList<VideoDetailItem> source;
    final String keyword;
    final ArrayList<VideoDetailItem> results;

    public FilterTask(SearchActivity activity, ArrayList<VideoDetailItem> source, String keyword, ArrayList<VideoDetailItem> results) {
        this.activity = activity;
        this.source = source;
        this.keyword = keyword;
        this.results = results;
    }

    @Override
    public void execute() {
        for (VideoDetailItem item : source) {
            String name = item.getDisplayName();
            // keyword is not lower-cased here, so it must already be lower case for the match to
            // ignore case; items with a null display name are skipped.
            if (name != null && name.toLowerCase().contains(keyword)) {
                results.add(item);
            }
        }
    }

    @Override
    public void callback(Exception e) {
        // A cancelled task shows nothing, so its results cannot replace those of a later search.
        if (!isCancelled()) {
            VideoDetailItem root = new VideoDetailItem();
            // The results list is handed over as it is, not copied.
            root.children = results;
            SearchActivity.showResults(activity, root);
        }
    }
}
