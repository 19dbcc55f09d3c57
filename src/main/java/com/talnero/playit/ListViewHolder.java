/*
 * Holder for the list row layout. It inflates against the parent without attaching, so the
 * RecyclerView can add the view itself.
 */
package com.talnero.playit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ListViewHolder extends ContentViewHolder {

    public ListViewHolder(View itemView) {
        super(itemView);
    }

    public static View inflateListItem(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(com.ushasdit.badoink.player.R.layout.content_item_list_view, parent, false);
    }
}
