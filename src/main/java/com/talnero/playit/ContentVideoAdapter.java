/*
 * RecyclerView adapter for a list or grid of videos, with an optional search header at position 0.
 * The header takes position 0 only when it is enabled, edit mode is off and the list is non-empty;
 * in that case every item position is shifted by one. Selection is tracked by id in checkedIds,
 * which survives setItems and is updated by the shared ContentVideoClickListener on edit-mode
 * taps. That debounced listener delivers clicks to the VideoItemListener, finding the bound holder
 * through the view tags set in onBindViewHolder.
 */
package com.talnero.playit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContentVideoAdapter extends RecyclerView.Adapter<ContentViewHolder> {
    private Context context;
    private List<VideoDetailItem> items;
    /**
     * Layout mode: 0 inflates list rows and any other value inflates grid cells. getItemViewType
     * reserves -1 for the header.
     */
    private int viewType;
    /**
     * Package-visible so the click listener can branch on it.
     */
    boolean editMode;

    /**
     * Ids of checked items. ContentVideoClickListener adds and removes entries here directly.
     */
    List<String> checkedIds;

    VideoItemListener listener;
    private View.OnClickListener headerClickListener;

    private VideoDetailItem checkedItem;

    private boolean headerEnabled  = false;

    /**
     * One instance serves every row and every more button.
     */
    private DebouncedClickListener itemClickListener = new ContentVideoClickListener(this);

    public ContentVideoAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        checkedIds = new ArrayList<>();

        viewType = 0;
    }

    public void setHeaderEnabled(boolean enabled) {
        headerEnabled = enabled;
    }

    public void setEditMode(boolean enabled) {
        editMode = enabled;
    }

    /**
     * Adds the item's id to checkedIds; passing null only clears the field.
     */
    public void setCheckedItem(VideoDetailItem checkedItem) {
        this.checkedItem = checkedItem;
        if (this.checkedItem != null) {
            Logger.debug("ContentVideoAdapter", "mCurrentCheckedItem:" + checkedItem.getId());
        }
        if (this.checkedItem != null) {
            checkedIds.add(this.checkedItem.id);
        }
    }

    /**
     * Returns checked items in list order; ids with no matching current item are left out.
     */
    public List<VideoDetailItem> getCheckedItems() {
        List<VideoDetailItem> list = new ArrayList<>();
        Iterator<VideoDetailItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            VideoDetailItem detail = iterator.next();
            if (checkedIds.contains(detail.getId())) {
                 list.add(detail);
            }
        }
        return list;
    }

    public void clearChecked() {
        checkedIds.clear();
    }

    public void setListener(VideoItemListener listener) {
        this.listener = listener;
    }

    public void setHeaderClickListener(View.OnClickListener listener) {
        headerClickListener = listener;
    }

    public boolean isHeaderShown() {
        // Unlike getItemViewType, this also requires a non-empty list, which matches getItemCount
        // reporting 0 for an empty list.
        return headerEnabled && !editMode && items != null && !items.isEmpty();
    }

    // view type: -1 for the search header, otherwise the current layout mode
    @Override
    public int getItemViewType(int position) {
        return headerEnabled && !editMode && position == 0 ? -1 : viewType;
    }

    // item count, including the search header when it is enabled
    @Override
    public int getItemCount() {
        // Five items with the header on gives 6; in edit mode or with the header off it gives 5.
        return items == null || items.isEmpty() ? 0 : (headerEnabled && !editMode ? items.size() + 1 : items.size());
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type gets its own holder. All other holders follow the adapter's viewType
        // field, not the viewType passed in.
        if (viewType == -1) {
            return new SearchHeadViewHolder(SearchHeadViewHolder.inflateSearchHead(parent));
        }
        return this.viewType == 0 ?
                new ListViewHolder(ListViewHolder.inflateListItem(parent))
                : new GridViewHolder(GridViewHolder.inflateGridItem(parent));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        if (getItemViewType(position) == -1) {
            holder.itemView.setOnClickListener(headerClickListener);
            return;
        }
        // Skips past the header: with the header shown, position 3 binds items[2].
        int idx = isHeaderShown() ? position - 1 : position;
        VideoDetailItem item = items.get(idx);
        holder.checkIcon.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.selected = checkedIds.contains(item.getId());
        holder.checkIcon.setImageResource(holder.selected ? com.ushasdit.badoink.player.R.drawable.content_item_icon_check_selected : com.ushasdit.badoink.player.R.drawable.content_item_icon_check_normal);
        holder.titleView.setText(item.fileName);
        holder.newIcon.setVisibility(View.GONE);

        // show duration time
        long duration = item.getDuration();
        // A stored duration of 0 falls back to MediaLoader's lookup by file path.
        if (duration == 0) {
        	duration = MediaLoader.getInstance().getDuration(item.filePath);
        }
        holder.durationView.setText((ClockFormatter.format(duration)));

        ImageLoader.getInstance().load(context, holder.thumbnailView, item, position, com.ushasdit.badoink.player.R.drawable.common_video_default_img);

		holder.item = item;
		// Overrides the GONE set above. INVISIBLE keeps the badge's space, and VISIBLE is used
		// when the item is new.
		holder.newIcon.setVisibility(VideoDetailManager.getInstance().isNew(item) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(itemClickListener);
        // The holder is set as the tag on both clickable views so the click listener can read the
        // item and its selection state from whichever view was clicked.
        holder.itemView.setTag(holder);
        holder.moreButton.setOnClickListener(itemClickListener);
        holder.moreButton.setTag(holder);
    }

    public void refreshItem(VideoDetailItem item) {
	    int pos = indexOfItem(item);
        if (pos == -1) {
            Logger.debug("ContentVideoAdapter", "videoAdapter refresh item pos=-1:");
            return;
        }

        Logger.debug("ContentVideoAdapter", "videoAdapter refresh item pos:" + pos);
        // Swaps in the new instance at the same index. The notified position adds one when the
        // header is shown.
        items.remove(pos);
        items.add(pos, item);
        notifyItemChanged(isHeaderShown() ? pos + 1 : pos);
	}

	public void deleteItem(VideoDetailItem item) {
	    int pos = indexOfItem(item);
        if (pos == -1) {
            Logger.debug("ContentVideoAdapter", "videoAdapter delete item pos=-1:");
            return;
        }

        Logger.debug("ContentVideoAdapter", "videoAdapter detele item pos:" + pos);
	    items.remove(pos);
		// The adapter position is the list index plus one while the header is shown.
		notifyItemRemoved(isHeaderShown() ? pos + 1 : pos);
	}

    public void setItems(List<VideoDetailItem> items) {
        // Keeps the caller's list, so refreshItem and deleteItem change that same list.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<VideoDetailItem> getItems() {
        return items;
    }

    public void setViewType(int viewType) {
        // Only holders created after this call use the new layout.
        this.viewType = viewType;
    }

    // releases the thumbnail of a recycled holder
    @Override
    public void onViewRecycled(ContentViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the bitmap and the tag so a recycled holder does not keep the previous video's
        // thumbnail.
        if (holder == null || holder.thumbnailView == null) {
            return;
        }
        clearImage(holder.thumbnailView);
    }

    private void clearImageTag(ImageView view) {
        Object tag = view.getTag();
        view.setTag(null);
        // When the tag is an IconHolder, its iconIndex is reset to -1 after it is detached from
        // the view.
        if (tag != null && tag instanceof IconHolder) {
            ((IconHolder) tag).iconIndex = -1;
        }
    }

    private void clearImage(ImageView view) {
        view.setImageBitmap(null);
        clearImageTag(view);
    }

    private int indexOfItem(VideoDetailItem item) {
	    if (item == null) {
	        return -1;
	    }

	    // Matches by id: the first stored item with an equal id gives the index.
	    Iterator<VideoDetailItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            VideoDetailItem detail = iterator.next();
            if (detail.getId().equals(item.getId())) {
                return items.indexOf(detail);
            }
        }
        return -1;
	}
}
