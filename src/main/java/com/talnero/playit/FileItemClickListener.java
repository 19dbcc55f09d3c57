/*
 * Routes a tap on a chooser row through the FileViewHolder stored as the view's tag: row 0 goes up
 * a directory, row n opens entries[n-1].
 */
package com.talnero.playit;

import android.view.View;

class FileItemClickListener implements View.OnClickListener {

    final FileListAdapter adapter;

    FileItemClickListener(FileListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        FileViewHolder holder = (FileViewHolder) v.getTag();
        if (holder != null) {
            if (holder.position == 0) {
                adapter.navigateUp();
            } else if (holder.position - 1 < adapter.entries.length) {
                adapter.openEntry(adapter.entries[holder.position - 1]);
            }
        }
    }
}
