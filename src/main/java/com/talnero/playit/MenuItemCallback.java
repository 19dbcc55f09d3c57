/*
 * Receives the id of the menu item the user selected.
 */
package com.talnero.playit;

public interface MenuItemCallback {
    void onItemSelected(int id);
}
