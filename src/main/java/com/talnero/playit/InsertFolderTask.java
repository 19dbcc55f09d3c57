/*
 * Adds one folder page for a scanned item. execute reads all folders, sorts them by keyword and
 * loads the videos of the item's folder. callback, which needs both lists filled, inserts that
 * folder at its sorted index and resyncs the tabs.
 */
package com.talnero.playit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class InsertFolderTask extends BackgroundTask {

    List<VideoDetailItem> folders = new ArrayList<>();
    List<VideoDetailItem> folderVideos = new ArrayList<>();
    final MainFragment mainFragment;
    final VideoDetailItem item;

    InsertFolderTask(MainFragment mainFragment, VideoDetailItem item) {
        this.mainFragment = mainFragment;
        this.item = item;
    }

    @Override
    public void execute() {
        folders = VideoFolderManager.getInstance().getAllItems();
        Collections.sort(folders, SortComparators.getKeywordComparator());
        folderVideos = VideoDetailManager.getInstance().getByAlbum(item.id);
    }

    @Override
    public void callback(Exception e) {
        // Taken before the insert, so adding the first folder hides the empty view and binds the
        // tabs to the pager.
        boolean isEmpty = mainFragment.adapter.isFoldersEmpty();
        for (VideoDetailItem folder : folders) {
            if (folder.id.equals(item.id)) {
                Logger.v("UI.MainFragment", "insert folder pos:" + folders.indexOf(folder));
                // Index in the sorted list, e.g. sorted [A, B, C] with the item matching B gives
                // 1; only the first match is inserted, and no match changes nothing.
                int position = folders.indexOf(folder);
                folder.children = (ArrayList) folderVideos;
                mainFragment.adapter.addItem(folder, position);

                MainFragment.reloadVideosOf(mainFragment, false);

                if (isEmpty) {
                    mainFragment.updateEmptyView();
                    mainFragment.tabs.setViewPager(mainFragment.pager);
                } else {
                    // the tab strip does not follow the adapter by itself
                    mainFragment.tabs.refresh();
                }

                break;
            }
        }
    }
}
