/*
 * Holder for the search header row. It finds the search text area, the edit field and the clear
 * button in the inflated header layout, and inflateSearchHead inflates that layout without
 * attaching it.
 */
package com.talnero.playit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class SearchHeadViewHolder extends ContentViewHolder {
    /**
     * Hides the base class's itemView field; both hold the same view.
     */
    public View itemView;
    public RelativeLayout searchTextLayout;
    public View searchEditText;
    public ImageView clearSearchButton;

    public SearchHeadViewHolder(View itemView) {
        // The base constructor also tags the view with this holder, which VideoAttachStateListener
        // uses to recognise the header.
        super(itemView);
        this.itemView = itemView;
        this.searchTextLayout = (RelativeLayout)this.itemView.findViewById(com.ushasdit.badoink.player.R.id.content_item_search_text);
        this.searchEditText = this.itemView.findViewById(com.ushasdit.badoink.player.R.id.content_search_edit_text);
        this.clearSearchButton = (ImageView)this.itemView.findViewById(com.ushasdit.badoink.player.R.id.content_item_search_cross);
    }

    public static View inflateSearchHead(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(com.ushasdit.badoink.player.R.layout.content_item_search_head, parent, false);
    }
}
