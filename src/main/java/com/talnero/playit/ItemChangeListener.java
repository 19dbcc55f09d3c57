/*
 * Callback that receives the NavigationItem picked by a navigation click.
 */
package com.talnero.playit;

public interface ItemChangeListener {
    void onItemChanged(NavigationItem item);
}
