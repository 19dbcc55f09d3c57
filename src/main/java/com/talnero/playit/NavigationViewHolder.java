/*
 * Caches the child views of one navigation row, so NavigationAdapter can bind the icon, name, tip,
 * divider line and click target without searching the layout again.
 */
package com.talnero.playit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class NavigationViewHolder extends RecyclerViewHolder {
    final NavigationAdapter adapter;

    public View content;

    public View line;

    public ImageView icon;

    public TextView name;

    public View tip;

    public NavigationViewHolder(NavigationAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        this.icon = (ImageView) itemView.findViewById(com.ushasdit.badoink.player.R.id.navi_icon);

        this.name = (TextView) itemView.findViewById(com.ushasdit.badoink.player.R.id.navi_name);

        this.tip = itemView.findViewById(com.ushasdit.badoink.player.R.id.navi_tip);

        this.line = itemView.findViewById(com.ushasdit.badoink.player.R.id.navi_line);

        // The click listener goes on this content view, not on the whole itemView.
        this.content = itemView.findViewById(com.ushasdit.badoink.player.R.id.navi_content);
    }
}
