package com.talnero.playit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Base of the app's list rows. */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
