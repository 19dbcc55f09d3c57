/*
 * Holds the text views that DetailAdapter fills; contentView stays null for title rows of view
 * type 1.
 */
package com.talnero.playit;

import android.view.View;
import android.widget.TextView;

class DetailViewHolder extends RecyclerViewHolder {

    final DetailAdapter adapter;

    public TextView titleView;

    public TextView contentView;

    public DetailViewHolder(DetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

}
