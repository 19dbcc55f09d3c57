/*
 * Loads the video history for a PlayAwaitView and shows it. execute copies the detail manager's
 * history into items, and callback must run after it. callback wraps that list in a history-layout
 * PlaylistAdapter, makes the list visible and attaches an AwaitItemClickListener that reads the
 * same items.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.play.control.PlayAwaitView;

import java.util.ArrayList;
import java.util.List;

public class ListLoadTask extends BackgroundTask {
    final PlayAwaitView view;
    List<PlaylistItem> items;

    public ListLoadTask(PlayAwaitView view) {
        this.view = view;
    }

    @Override
    public void execute() {
        List<VideoDetailItem> videos = PlayAwaitView.getVideoDetailManager(this.view).getHistory();
        this.items = new ArrayList<PlaylistItem>();
        items.addAll(videos);
    }

    @Override
    public void callback(Exception exception) {
        // The exception is not read; if items was never set, the adapter's getItemCount falls back
        // to 0.
        PlaylistAdapter adapter = new PlaylistAdapter(PlayAwaitView.getContext(this.view), this.items, 1);
        PlayAwaitView.getHistoryList(this.view).setAdapter(adapter);
        PlayAwaitView.getHistoryList(this.view).setVisibility(View.VISIBLE);
        adapter.setOnItemClickListener(new AwaitItemClickListener(this));
    }
}
