/*
 * Holds the three views of a chooser row and the adapter position last bound to it, which
 * FileItemClickListener reads back from the row's tag.
 */
package com.talnero.playit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FileViewHolder extends RecyclerViewHolder {

    final FileListAdapter owner;
    public View contentView;
    public ImageView iconView;
    public TextView nameView;
    public int position;

    public FileViewHolder(FileListAdapter owner, View view) {
        super(view);
        this.owner = owner;

        // The back-item layout also needs file_choose_content, since onBindViewHolder wires the
        // click on row 0 too.
        contentView = view.findViewById(com.ushasdit.badoink.player.R.id.file_choose_content);
        iconView = view.findViewById(com.ushasdit.badoink.player.R.id.file_choose_icon);
        nameView = view.findViewById(com.ushasdit.badoink.player.R.id.file_choose_name);
    }
}
