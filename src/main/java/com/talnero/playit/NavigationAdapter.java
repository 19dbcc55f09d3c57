package com.talnero.playit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NavigationAdapter extends RecyclerAdapter<RecyclerViewHolder> {
    private Context context;

    NavigationItemCallback itemCallback;

    private List<NavigationItem> items;

    public NavigationAdapter(Context context, List<NavigationItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemCallback(NavigationItemCallback callback) {
        itemCallback = callback;
    }

    /**
     * The item's group doubles as the view type, and the divider check below compares the same
     * value.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getGroup();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new NavigationViewHolder(this,
                LayoutInflater.from(context).inflate(com.ushasdit.badoink.player.R.layout.main_navigation_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        NavigationItem item = items.get(position);

        NavigationViewHolder vh = (NavigationViewHolder) holder;

        // getNameResId() is passed to setText; if that throws, the name is left blank.
        try {
            vh.name.setText(item.getNameResId());
        } catch (Exception e) {
            vh.name.setText("");
        }

        vh.icon.setImageResource(item.getIconResId());

        // The tip shows only for action type 24 while the red point flag is set. Setting GONE
        // explicitly resets recycled rows.
        if (item.getActionType() == 24 && AppPreferences.hasFavoriteRedPoint()) {
            vh.tip.setVisibility(View.VISIBLE);
        } else {
            vh.tip.setVisibility(View.GONE);
        }

        // The divider shows only where the group changes from the row above; values 1, 1, 2 show
        // it only above the third row.
        if (position == 0 || items.get(position - 1).getGroup() == items.get(position).getGroup()) {
            vh.line.setVisibility(View.GONE);
        } else {
            vh.line.setVisibility(View.VISIBLE);
        }

        // The position is captured at bind time and is not updated if items move.
        vh.content.setOnClickListener(new NavigationClickListener(this, position, item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
