/*
 * Base holder that looks up the title, new badge, thumbnail, duration, more button and check icon
 * of a video row or cell. It sets itself as its view's tag so attach and click listeners can
 * recover it from the view. ContentVideoAdapter.onBindViewHolder fills in selected and item, and
 * any view missing from a layout stays null.
 */
package com.talnero.playit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ContentViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView newIcon;
    public ImageView thumbnailView;
    public TextView durationView;
    public ImageView moreButton;
    public ImageView checkIcon;
    public boolean selected;
    public Object item;

    public ContentViewHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);

        titleView = (TextView) itemView.findViewById(com.ushasdit.badoink.player.R.id.title);
        newIcon = (ImageView) itemView.findViewById(com.ushasdit.badoink.player.R.id.icon_new);
        thumbnailView = (ImageView) itemView.findViewById(com.ushasdit.badoink.player.R.id.icon_video);
        moreButton = (ImageView)itemView.findViewById(com.ushasdit.badoink.player.R.id.icon_more);
        durationView = (TextView) itemView.findViewById(com.ushasdit.badoink.player.R.id.duration);
        checkIcon = (ImageView)itemView.findViewById(com.ushasdit.badoink.player.R.id.icon_check);
    }

}
