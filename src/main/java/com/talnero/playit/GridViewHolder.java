/*
 * Holder for the grid cell layout. inflateGridItem passes the parent for layout params but leaves
 * attaching to the RecyclerView, since attachToRoot is false.
 */
package com.talnero.playit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GridViewHolder extends ContentViewHolder {

    public GridViewHolder(View itemView) {
        super(itemView);
    }

    public static View inflateGridItem(ViewGroup parent) {
        Context context = parent.getContext();
        return LayoutInflater.from(context).inflate(com.ushasdit.badoink.player.R.layout.content_item_grid_view, parent, false);
    }
}
