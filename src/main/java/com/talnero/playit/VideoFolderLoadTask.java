package com.talnero.playit;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one VideoDetailItem per id in folderIds off the UI thread. The callback then updates them in the
 * host adapter and refreshes the host.
 */
class VideoFolderLoadTask extends BackgroundTask {
    final MainFragment host;

    final List folderIds;

    List<VideoDetailItem> items = new ArrayList();

    VideoFolderLoadTask(MainFragment host, List folderIds) {
        this.host = host;
        this.folderIds = folderIds;
    }

    @Override
    public void execute() {
        for (String id : (List<String>) folderIds) {
            VideoDetailItem item = VideoFolderManager.getInstance().getItem(id);

            // An id that VideoFolderManager does not know still gets a bare item, so every id in
            // folderIds yields exactly one entry.
            if (item == null) {
                item = new VideoDetailItem();
                item.id = id;
            }

            item.children = (ArrayList) VideoDetailManager.getInstance().getByAlbum(item.id);

            items.add(item);
        }
    }

    @Override
    public void callback(Exception ex) {
        for (VideoDetailItem item : items) {
            // A count of zero or less goes through deleteItem and updates the empty view. A
            // positive count goes through refreshItem.
            if (item.count <= 0) {
                host.adapter.deleteItem(item);
                host.updateEmptyView();
                continue;
            }

            host.adapter.refreshItem(item);
        }

        MainFragment.reloadVideosOf(host, false);
        host.tabs.refresh();
    }
}
