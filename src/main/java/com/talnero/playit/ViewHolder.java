/*
 * Holds a grid cell's icon and label views, so ShareMethodAdapter can rebind the cell without
 * lookups.
 */
package com.talnero.playit;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    final ShareMethodAdapter adapter;
    public ImageView icon;
    public TextView label;

    public ViewHolder(ShareMethodAdapter adapter) {
        this.adapter = adapter;
    }
}
