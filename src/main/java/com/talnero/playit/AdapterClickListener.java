/*
 * Passes a click on a playlist row to the adapter's ItemSelectListener, if one is set. It reads
 * the row position from the PlaylistViewHolder stored as the view's tag.
 */
package com.talnero.playit;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {
    final PlaylistAdapter adapter;
    AdapterClickListener(PlaylistAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onItemSelected(((PlaylistViewHolder) v.getTag()).position);
        }
    }
}
