/*
 * Feeds DetailItem rows into a list view, inflating a two-text layout for view type 0 and a
 * title-only layout for type 1. Binding a type-0 row registers a DetailPreDrawListener, which
 * reports that row's measured height to heightCallback at most once per adapter, with
 * pendingHeightReport as the flag. Rows with an empty title are shrunk to a fixed spacer height,
 * and all others wrap their content.
 */
package com.talnero.playit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ushasdit.badoink.player.R;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerAdapter<RecyclerViewHolder> {

    private Context context;

    private List<DetailItem> items = new ArrayList<DetailItem>();

    /**
     * Null unless setHeightCallback is called; the pre-draw listener skips reporting while it is
     * null.
     */
    HeightCallback heightCallback;

    /**
     * Starts true and is cleared by the first pre-draw report, so later rows never trigger the
     * callback again.
     */
    boolean pendingHeightReport = true;

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindDetailViewHolder((DetailViewHolder) holder, position);
    }
    public DetailAdapter(Context context, List<DetailItem> items)
    {
        this.context = context;
        this.items = items;
    }

    public void setHeightCallback(HeightCallback heightCallback)
    {
        this.heightCallback = heightCallback;
    }

    /**
     * Type-1 holders get no contentView, so it stays null for title rows.
     */
    public DetailViewHolder createDetailViewHolder(ViewGroup parent, int viewType) {
        DetailViewHolder holder = null;
        View view = null;

        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.popup_view_detail_item, parent, false);
                holder = new DetailViewHolder(this, view);
                holder.titleView = (TextView) view.findViewById(R.id.item_title);
                holder.contentView = (TextView) view.findViewById(R.id.item_content);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.popup_view_detail_title_item, parent, false);
                holder = new DetailViewHolder(this, view);
                holder.titleView = (TextView) view.findViewById(R.id.item_title);
                break;
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of 0 rather than a NullPointerException.
        if (items == null || items.isEmpty()) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void bindDetailViewHolder(DetailViewHolder holder, int position) {
        DetailItem item = items.get(position);
        if (item.type == 0) {
            holder.titleView.setText(item.title);
            holder.contentView.setText(item.content);
            // A listener is added on each bind of a type-0 row, and each one removes itself after
            // its first pre-draw.
            holder.itemView.getViewTreeObserver().addOnPreDrawListener(new DetailPreDrawListener(this, holder));
        }

        holder.titleView.setText(item.title);
        // An empty title marks a spacer row, such as the unlabeled slots 4 and 7 from
        // DetailItemBuilder; its height comes from the detail_spacer_height dimension.
        if (TextUtils.isEmpty(item.title)) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.detail_spacer_height));
            holder.itemView.setLayoutParams(lp);
        } else {
            // Titled rows take the full width and the height of their content.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is used as the view type. It must be 0 or 1 to match createDetailViewHolder.
        return items.get(position).type;
    }

}
