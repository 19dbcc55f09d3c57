/*
 * Holds a playlist row's cover, duration and title views plus the bound position. The constructor
 * tags the row view with the holder so that AdapterClickListener can recover it from the clicked
 * view.
 */
package com.talnero.playit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ushasdit.badoink.player.R;

public class PlaylistViewHolder extends RecyclerViewHolder {
    ImageView cover;
    TextView duration;
    TextView title;
    int position;

    public PlaylistViewHolder(View view) {
        super(view);
        view.setTag(this);
        cover = (ImageView) view.findViewById(R.id.play_list_cover);
        duration = (TextView) view.findViewById(R.id.play_list_duration);
        title = (TextView) view.findViewById(R.id.play_list_title);
    }
}
