/*
 * Debounced click handler shared by all video rows and more buttons of one ContentVideoAdapter. It
 * reads the bound ContentViewHolder from the clicked view's tag and does nothing when the adapter
 * has no VideoItemListener.
 */
package com.talnero.playit;

import android.view.View;

class ContentVideoClickListener extends DebouncedClickListener {
    final ContentVideoAdapter adapter;

    ContentVideoClickListener(ContentVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (adapter.listener != null) {
            ContentViewHolder holder = (ContentViewHolder)view.getTag();
            VideoDetailItem item = (VideoDetailItem)holder.item;

            // Outside edit mode, the more button opens the item menu and any other view counts as
            // an item click.
            if (!adapter.editMode) {
                if (view.getId() == com.ushasdit.badoink.player.R.id.icon_more) {
                    adapter.listener.onItemMenuClick(item);
                    return;
                }
                adapter.listener.onItemClick(item);
                return;
            }

            // The icon is chosen from the old state before the flip, so a selected item gets the
            // normal icon. checkedIds then gains or loses the id, and the listener receives the
            // live list.
            holder.checkIcon.setImageResource(holder.selected ? com.ushasdit.badoink.player.R.drawable.content_item_icon_check_normal : com.ushasdit.badoink.player.R.drawable.content_item_icon_check_selected);
            holder.selected = !holder.selected;
            if (holder.selected) {
                adapter.checkedIds.add(item.getId());
            } else {
                adapter.checkedIds.remove(item.getId());
            }
            adapter.listener.onSelectionChanged(adapter.checkedIds);
        }
    }
}
