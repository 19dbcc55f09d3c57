/*
 * Applies choices from the main popup menus by item id: 0 opens the sort menu, 1 toggles the list
 * layout, and 3 to 5 pick a sort order; other ids do nothing.
 */
package com.talnero.playit;

import com.talnero.playit.content.video.VideoListView;

import java.util.Comparator;

class MainMenuListener implements MenuItemCallback {

    final MainFragment mainFragment;

    MainMenuListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onItemSelected(int id) {
        switch (id) {
            case 1:
                // toggleViewMode returns the new mode, which is pushed to each page the pager
                // holds and redrawn; every child must be a VideoListView for the cast.
                int mode = mainFragment.adapter.toggleViewMode();
                int childCount = mainFragment.pager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    VideoListView listView = (VideoListView) mainFragment.pager.getChildAt(i);
                    if (listView != null && listView.getAdapter() != null) {
                        listView.setLayoutType(mode);
                        listView.getAdapter().notifyDataSetChanged();
                    }
                }
                MainAnalytics.collectMainClickLayoutType(mainFragment.getContext(), mode);
                break;
            case 3:
            case 4:
            case 5:
                Comparator<VideoDetailItem> comparator = SortComparators.getComparatorForSortType(id);
                mainFragment.adapter.setComparator(comparator);
                // The id itself is saved as the sort type, which LoadFoldersTask later turns back
                // into a comparator; the lists then reload with reloadData true.
                AppPreferences.setMainPageSortType(id);
                MainFragment.reloadVideosOf(mainFragment, true);
                MainAnalytics.collectMainClickSort(mainFragment.getContext(), id);
                break;
            case 0:
                mainFragment.showSortMenu();
                break;
        }
    }
}
