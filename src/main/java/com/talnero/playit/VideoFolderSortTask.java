package com.talnero.playit;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the given entries, collects their album ids into names, then rebuilds the host views in
 * callback.
 */
class VideoFolderSortTask extends BackgroundTask {
    final MainFragment host;

    final List folders;

    final ArrayList names;

    boolean noSource = false;

    List<VideoItem2> readyItems = new ArrayList();

    VideoFolderSortTask(MainFragment host, List list, ArrayList array) {
        this.host = host;
        folders = list;
        names = array;
    }

    @Override
    public void execute() {
        // Event 1 is sent before the work and callback always ends with event 0, so the two
        // bracket the whole run.
        MainFragment.applyRefreshEventOf(host, 1, null);

        List<VideoItem2> items = null;
        // With no adapter or no items there is nothing to detach from. Callback then shows the
        // loading view instead of rebuilding.
        if (host.adapter == null || host.adapter.getFolders() == null || host.adapter.getFolders().isEmpty()) {
            noSource = true;
        } else {
            items = host.adapter.getFolders();
        }

        for (VideoItem2 folder : (List<VideoItem2>) folders) {
            MediaItem.get(folder.getId()).release();
            VideoDetailManager.getInstance().delete(folder);

            if (!noSource) {
                // Only the first source whose children contain the entry is changed. A source left
                // with no children is queued in readyItems.
                for (VideoItem2 source : items) {
                    if (source.children != null && source.children.contains(folder)) {
                        source.children.remove(folder);
                        if (source.children.isEmpty()) {
                            readyItems.add(source);
                        }
                        break;
                    }
                }
            }

            // names gets no duplicates. The album id becomes a string by concatenation, so 7 adds
            // "7".
            if (!names.contains(folder.albumId + "")) {
                names.add(folder.getAlbumId() + "");
            }
        }
    }

    @Override
    public void callback(Exception ex) {
        MainFragment.clearSelectionOf(host);
        MainFragment.setEditModeOf(host, false, null);

        if (noSource) {
            MainFragment.showLoadingOf(host, true);
        } else {
            host.progressBar.setVisibility(View.GONE);

            for (VideoItem2 folder : readyItems) {
                host.adapter.deleteItem(folder);
            }

            host.adapter.rebuildAllItems();
            host.adapter.notifyDataSetChanged();

            // The pager adapter is set again only when at least one source was removed.
            if (!readyItems.isEmpty()) {
                host.pager.setAdapter(host.adapter);
            }

            host.tabs.setViewPager(host.pager);

            if (host.adapter.getCount() == 0) {
                host.updateEmptyView();
            } else {
                MainFragment.reloadVideosOf(host, true);
            }
        }

        MainFragment.applyRefreshEventOf(host, 0, null);
    }
}
