/*
 * Passes a navigation row's click to the adapter's item callback, with the position and item
 * captured when the row was bound. With no callback set, the click is ignored.
 */
package com.talnero.playit;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final NavigationAdapter adapter;

    final int position;

    final NavigationItem item;

    NavigationClickListener(NavigationAdapter adapter, int pos, NavigationItem item) {
        this.adapter = adapter;
        this.position = pos;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemCallback != null) {
            adapter.itemCallback.onItemClick(position, item);
        }
    }
}
