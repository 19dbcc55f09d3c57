/*
 * Loads every folder with its videos for the main pager, then shows them or the empty view.
 * execute may have the media loader read local albums, fetches the folders, attaches each folder's
 * videos and sorts by keyword. callback uses those results to hide the progress bar, log counts
 * and rebind adapter, pager and tabs. A silent run always reads albums first, skips the click
 * count event, and when folders exist leaves edit mode and starts no rescan.
 */
package com.talnero.playit;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadFoldersTask extends BackgroundTask {

    List<VideoDetailItem> folders;
    long startTime;
    final MainFragment mainFragment;
    final boolean silent;

    LoadFoldersTask(MainFragment mainFragment, boolean silent) {
        this.mainFragment = mainFragment;
        this.silent = silent;
    }

    @Override
    public void execute() {
        // Albums are read first when no scan time has been saved yet (0) or on a silent run.
        if (AppPreferences.getLastScanTime() == 0 || silent) {
            MediaLoader.getInstance().getLocalAlbums(MediaType.VIDEO);
        }
        // Set after that first read, so the reported load time leaves it out but includes the wait
        // until callback.
        startTime = System.currentTimeMillis();
        folders = VideoFolderManager.getInstance().getAllItems();
        // An empty or missing folder list triggers one album read and a second fetch.
        if (folders == null || folders.isEmpty()) {
            MediaLoader.getInstance().getLocalAlbums(MediaType.VIDEO);
            folders = VideoFolderManager.getInstance().getAllItems();
        }
        for (VideoDetailItem folder : folders) {
            folder.children = (ArrayList) VideoDetailManager.getInstance().getByAlbum(folder.id);
        }
        Collections.sort(folders, SortComparators.getKeywordComparator());
    }

    @Override
    public void callback(Exception e) {
        mainFragment.progressBar.setVisibility(View.GONE);
        if (!silent) {
            BaseAnalytics.collectOnclick(mainFragment.getContext(), "UF_MainFoldersCount", folders.size() + "");
        }
        ContentAnalytics.collectContentFolderCount(mainFragment.getContext(), folders.size());

        mainFragment.adapter.setFolders(folders);
        if (!mainFragment.updateEmptyView()) {

            mainFragment.adapter.setComparator(SortComparators.getComparatorForSortType(AppPreferences.getMainPageSortType()));
            mainFragment.pager.setAdapter(mainFragment.adapter);

            mainFragment.tabs.setViewPager(mainFragment.pager);

            if (silent) {
                MainFragment.setEditModeOf(mainFragment, false, null);
                return;
            }
            if (FeatureFlags.isAutoRescanEnabled()) {
                mainFragment.refreshMedia();
                MainAnalytics.collectMainDataLoadTime(mainFragment.getContext(), System.currentTimeMillis() - startTime);
            }
        }
    }
}
