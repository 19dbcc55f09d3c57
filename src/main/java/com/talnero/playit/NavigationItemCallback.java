package com.talnero.playit;

/**
 * Receives the bound position and item of the tapped navigation row.
 */
public interface NavigationItemCallback {
    void onItemClick(int position, NavigationItem item);
}
