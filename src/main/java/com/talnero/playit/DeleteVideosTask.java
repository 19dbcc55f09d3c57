package com.talnero.playit;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the given videos, collects their album ids into albumIds, then rebuilds the host views in
 * callback.
 */
class DeleteVideosTask extends BackgroundTask {
    final MainFragment host;

    final List videos;

    final ArrayList albumIds;

    boolean noFolders = false;

    List<VideoDetailItem> emptiedFolders = new ArrayList();

    DeleteVideosTask(MainFragment host, List videos, ArrayList albumIds) {
        this.host = host;
        this.videos = videos;
        this.albumIds = albumIds;
    }

    @Override
    public void execute() {
        // Event 1 is sent before the work and callback always ends with event 0, so the two
        // bracket the whole run.
        MainFragment.applyRefreshEventOf(host, 1, null);

        List<VideoDetailItem> folders = null;
        // With no adapter or no folders there is nothing to detach from. Callback then shows the
        // loading view instead of rebuilding.
        if (host.adapter == null || host.adapter.getFolders() == null || host.adapter.getFolders().isEmpty()) {
            noFolders = true;
        } else {
            folders = host.adapter.getFolders();
        }

        for (VideoDetailItem video : (List<VideoDetailItem>) videos) {
            MediaItem.get(video.getId()).delete();
            VideoDetailManager.getInstance().delete(video);

            if (!noFolders) {
                // Only the first folder whose children contain the video is changed. A folder left
                // with no children is queued in emptiedFolders.
                for (VideoDetailItem folder : folders) {
                    if (folder.children != null && folder.children.contains(video)) {
                        folder.children.remove(video);
                        if (folder.children.isEmpty()) {
                            emptiedFolders.add(folder);
                        }
                        break;
                    }
                }
            }

            // albumIds gets no duplicates. The album id becomes a string by concatenation, so 7
            // adds "7".
            if (!albumIds.contains(video.albumId + "")) {
                albumIds.add(video.getAlbumId() + "");
            }
        }
    }

    @Override
    public void callback(Exception ex) {
        MainFragment.clearSelectionOf(host);
        MainFragment.setEditModeOf(host, false, null);

        if (noFolders) {
            MainFragment.showLoadingOf(host, true);
        } else {
            host.progressBar.setVisibility(View.GONE);

            for (VideoDetailItem folder : emptiedFolders) {
                host.adapter.deleteItem(folder);
            }

            host.adapter.rebuildAllItems();
            host.adapter.notifyDataSetChanged();

            // The pager adapter is set again only when at least one folder was removed.
            if (!emptiedFolders.isEmpty()) {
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
