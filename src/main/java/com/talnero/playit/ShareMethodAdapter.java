/*
 * Feeds a list of ShareMethod objects to the share grid, one method per position, using the
 * position itself as the item id. getView binds the method's icon, label and click listener onto a
 * grid cell. Recycled cells are reused through a ViewHolder stored as the view tag.
 */
package com.talnero.playit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ushasdit.badoink.player.R;

import java.util.List;

/**
 * A {@code ListAdapter} used in the grid of the ShareDialog.
 *
 */
public class ShareMethodAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<ShareMethod> items = null;

    public ShareMethodAdapter(Context context, List<ShareMethod> shareMethods) {
        inflater = LayoutInflater.from(context);
        // The list is kept as the same reference, not copied, so later changes to it show up in
        // the grid.
        items = shareMethods;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Only a fresh cell is inflated and searched for its child views; a recycled cell already
        // carries its holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.socialshare_dialog_fragment_grid_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.label = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ShareMethod method = items.get(position);
        holder.icon.setImageResource(method.iconResId);
        holder.label.setText(method.labelResId);
        // Set on every bind because a recycled cell may still hold the previous method's listener.
        convertView.setOnClickListener(method.onClickListener);

        return convertView;
    }
}
