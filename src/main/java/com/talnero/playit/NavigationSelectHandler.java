/*
 * Handles a navigation item click in two steps. The view's ItemChangeListener, if set, hears about
 * the item at once; then a NavigationItemTask is handed to TaskRunner.schedule with 0 and 300, and
 * that task navigates and refreshes the adapter.
 */
package com.talnero.playit;

import com.talnero.playit.main.navigation.NavigationView;

public class NavigationSelectHandler implements NavigationItemCallback {
    final NavigationView navigationView;
    public NavigationSelectHandler(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onItemClick(int position, NavigationItem item) {
        if (NavigationView.getItemChangeListener(navigationView) != null) {
            NavigationView.getItemChangeListener(navigationView).onItemChanged(item);
        }
        TaskRunner.schedule(new NavigationItemTask(this, item), 0L, 300L);
    }
}
