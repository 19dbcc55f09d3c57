/*
 * Binds a list of ShareTarget entries into RecyclerView cells inflated from
 * dialog_view_share_item. A tap on a cell goes to the listener set through setOnShareItemListener,
 * with the cell's position and the target's package name. Each click handler reads the listener
 * field only when tapped, so the listener may be set before or after binding. With no listener, a
 * tap does nothing.
 */
package com.talnero.playit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ushasdit.badoink.player.R;

import java.util.List;

/**
 * The share dialog's grid: one cell (icon and label) per app that takes a video.
 */
public class ShareTargetAdapter extends RecyclerView.Adapter<ShareTargetAdapter.TargetHolder> {
    private final Context context;
    private final List<ShareTarget> targets;
    private ShareItemListener listener;

    public ShareTargetAdapter(Context context, List<ShareTarget> targets) {
        this.context = context;
        this.targets = targets;
    }

    public ShareTarget getItem(int position) {
        return targets.get(position);
    }

    public void setOnShareItemListener(ShareItemListener listener) {
        this.listener = listener;
    }

    @Override
    public TargetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TargetHolder(LayoutInflater.from(context).inflate(R.layout.dialog_view_share_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TargetHolder holder, final int position) {
        final ShareTarget target = targets.get(position);
        holder.icon.setImageDrawable(target.getIcon());
        holder.name.setText(target.getLabel());
        // The position captured here is the bind-time position, and it is what the listener
        // receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareTargetSelected(position, target.getPackageName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells.
        return targets == null ? 0 : targets.size();
    }

    static class TargetHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        TargetHolder(View itemView) {
            super(itemView);
            // Both ids must exist in dialog_view_share_item, or the fields stay null and
            // onBindViewHolder throws when it sets the icon or label.
            icon = (ImageView) itemView.findViewById(R.id.share_dialog_item_name_icon);
            name = (TextView) itemView.findViewById(R.id.share_dialog_item_app_name);
        }
    }
}
