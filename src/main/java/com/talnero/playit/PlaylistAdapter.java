/*
 * Adapter for video rows in a recycler list. It inflates one of two row layouts by mode, binds
 * each VideoDetailItem's thumbnail, duration and title, and marks one highlighted row. Clicks go
 * through an AdapterClickListener, which reads the position stored on the holder and calls the
 * listener set by setOnItemClickListener.
 */
package com.talnero.playit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ushasdit.badoink.player.R;

import java.util.List;

public class PlaylistAdapter extends RecyclerAdapter<PlaylistViewHolder> {
    /**
     * -1 matches no position, so no row is highlighted until setHighlightedPosition is called.
     */
    private int highlighted = -1;
    private Context context;
    private List<PlaylistItem> items;
    private int mode;
    ItemSelectListener listener;

    public PlaylistAdapter(Context context, List<PlaylistItem> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    public PlaylistViewHolder createHolder(ViewGroup parent, int viewType) {
        PlaylistViewHolder holder = null;
        // Mode 1 uses the history list layout
        if (this.mode == 1) {
            holder = new PlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.play_history_list_item, parent, false));
        } else {
            holder = new PlaylistViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.play_list_item, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        this.bindItem((PlaylistViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public void bindItem(PlaylistViewHolder viewHolder, int position) {
        // AdapterClickListener reports this stored position, so it is refreshed on every bind of a
        // recycled holder.
        viewHolder.position = position;
        // Items must be VideoDetailItem; any other PlaylistItem throws ClassCastException.
        VideoDetailItem item = (VideoDetailItem) items.get(position);
        ImageLoader.getInstance().displayThumbnail(context, viewHolder.cover, item, position, R.drawable.common_video_default_img);
        // A row layout without the duration view leaves this field null, and then the duration is
        // skipped.
        if (viewHolder.duration != null) {
            viewHolder.duration.setText(TimeFormatter.format(item.getDuration()));
        }
        viewHolder.title.setText(item.getDisplayName());
        // A new listener is created on each bind; every one points back to this adapter and reads
        // its current listener.
        viewHolder.itemView.setOnClickListener(new AdapterClickListener(this));
        // Both branches set the background, so a recycled row does not keep an earlier highlight.
        if (position == this.highlighted) {
            viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.play_list_item_pressed_color));
        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.play_list_item_bg);
        }
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public void setOnItemClickListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public void setHighlightedPosition(int position) {
        this.highlighted = position;
        // Rebinds every row so that both the old and the new highlighted rows update.
        this.notifyDataSetChanged();
    }
}
