/*
 * Backs the chooser's list with a fixed up row at position 0 followed by the filtered contents of
 * the current directory, so row n shows entries[n-1]. A shared FileItemClickListener calls
 * navigateUp or openEntry. Both change directory through loadDirectory, which replaces entries,
 * writes the new path into the dialog's rootPath and content text, and refreshes the list.
 */
package com.talnero.playit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

class FileListAdapter extends RecyclerAdapter<RecyclerViewHolder> {

    final FileChooserDialog dialog;
    MediaItem[] entries;
    private ExtensionFilter filter;

    public FileListAdapter(FileChooserDialog dialog, String rootPath, List extensionFilters) {
        this.dialog = dialog;
        this.filter = new ExtensionFilter(dialog, extensionFilters);

        this.entries = MediaItem.fromPath(rootPath).listFiles(this.filter);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = viewType == 0 ?
                LayoutInflater.from(this.dialog.getContext()).inflate(com.ushasdit.badoink.player.R.layout.file_choose_back_item, parent, false) :
                LayoutInflater.from(this.dialog.getContext()).inflate(com.ushasdit.badoink.player.R.layout.file_choose_file_item, parent, false);

        return new FileViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        FileViewHolder fholder = (FileViewHolder) holder;

        fholder.position = position;

        // Row 0 gets no icon or name, only the click wiring below; with 3 entries, position 2
        // shows entries[1].
        if (position != 0 && position - 1 < this.entries.length) {
            MediaItem item = this.entries[position - 1];
            if (item == null || !item.exists()) {
                return;
            }
            if (item.isDirectory()) {
                fholder.iconView.setImageResource(com.ushasdit.badoink.player.R.drawable.file_choose_dir);
            } else {
                fholder.iconView.setImageResource(com.ushasdit.badoink.player.R.drawable.file_choose_file);
            }
            fholder.nameView.setText(item.getName());
        }

        fholder.contentView.setTag(fholder);
        fholder.contentView.setOnClickListener(this.itemClickListener);
    }

    private View.OnClickListener itemClickListener = new FileItemClickListener(this);

    @Override
    public int getItemCount() {
        // One more than the entry count for the up row; a null listing still shows that row.
        return this.entries == null ? 1 : this.entries.length + 1;
    }

    final void navigateUp() {
        MediaItem current = MediaItem.fromPath(dialog.rootPath);

        if (current != null && current.exists()) {
            // asParent=true makes loadDirectory refuse a parent that is null or lists nothing, so
            // the path stays put and the toast appears.
            if (!this.loadDirectory(current.getParent(), true)) {
                Toast.makeText(dialog.getContext(), com.ushasdit.badoink.player.R.string.file_choose_no_parent, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void openEntry(MediaItem item) {

        if (item == null || !item.exists()) {
            return;
        }

        if (item.isDirectory()) {
            this.loadDirectory(item, false);
        } else {
            // Without a listener a file tap does nothing. fileChosen is set before the callback
            // and dismiss so onDismiss skips its null report.
            if (this.dialog.listener != null) {
                this.dialog.fileChosen = true;
                this.dialog.listener.onFileChosen(item);
                this.dialog.dismiss();
            }
        }
    }

    private boolean loadDirectory(MediaItem directory, boolean asParent) {
        if (directory != null && directory.exists()) {
            MediaItem[] items = directory.listFiles(filter);
            // An empty listing is accepted when opening a subdirectory but rejected when moving
            // up; a null listing is rejected in both cases.
            if (items != null && (items.length != 0 || !asParent)) {
                this.dialog.rootPath = directory.getAbsolutePath();
                this.dialog.setContentText(this.dialog.rootPath);
                this.entries = items;
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }
}
