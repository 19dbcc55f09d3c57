/*
 * Callback that PlaylistAdapter rows use to report the clicked row position.
 */
package com.talnero.playit;

public interface ItemSelectListener {
    void onItemSelected(int position);
}
