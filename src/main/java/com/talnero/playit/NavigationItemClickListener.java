/*
 * Handles navigation drawer choices by closing the drawer and, for two action types, opening a
 * list screen.
 */
package com.talnero.playit;
import com.talnero.playit.content.activity.BaseListActivity;

class NavigationItemClickListener implements ItemChangeListener {

    final MainFragment mainFragment;

    NavigationItemClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onItemChanged(NavigationItem item) {
        if (mainFragment.drawerView != null && mainFragment.drawerView.isDrawerOpen(mainFragment.navigationView)) {
            mainFragment.drawerView.closeDrawer(mainFragment.navigationView);
        }

        // Action types 22 and 24 each start BaseListActivity with a new item holding only a file
        // name from string resources, with mode 1 or 2; other types only close the drawer.
        if (item.getActionType() == 22) {
            VideoDetailItem historyItem = new VideoDetailItem();
            historyItem.fileName = mainFragment.getString(com.ushasdit.badoink.player.R.string.navigation_history);
            BaseListActivity.start(mainFragment.getContext(), historyItem, 1);
        } else if (item.getActionType() == 24) {
            VideoDetailItem favoriteItem = new VideoDetailItem();
            favoriteItem.fileName = mainFragment.getString(com.ushasdit.badoink.player.R.string.navigation_favorite);
            BaseListActivity.start(mainFragment.getContext(), favoriteItem, 2);
        }

    }
}
