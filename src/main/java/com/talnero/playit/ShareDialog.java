package com.talnero.playit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialogFragment {

    VideoDetailItem mediaFile;
    /**
     * Supplied by the caller and used for resources, PackageManager and starting the share
     * activity, instead of the fragment's own context.
     */
    Context context;
    private RecyclerView recyclerView;
    /**
     * Package-visible so ShareTargetSelectionListener can map a clicked position back to its
     * ShareTarget.
     */
    ShareTargetAdapter adapter;

    public ShareDialog(Context context, VideoDetailItem mediaFile) {
        super();
        this.mediaFile = mediaFile;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(com.ushasdit.badoink.player.R.style.ShareDialogAnimation);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.ushasdit.badoink.player.R.layout.dialog_view_share, container, false);

        recyclerView = (RecyclerView) view.findViewById(com.ushasdit.badoink.player.R.id.share_view_recycle);
        View contentView = view.findViewById(com.ushasdit.badoink.player.R.id.share_view_content);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // Landscape uses 5 columns and the land top margin, portrait 3 columns; these are fixed at
        // creation, and onConfigurationChanged closes the dialog instead of relaying it out.
        if (ScreenBrightnessHelper.isLandscape(this.context)) {
            lp.topMargin = this.context.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.share_dialog_top_margin_land);
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, 5));
        } else {
            lp.topMargin = this.context.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.share_dialog_top_margin_port);
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        }
        contentView.setLayoutParams(lp);

        view.setOnClickListener(new DismissClickListener(this));

        this.setupAdapter();
        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        this.dismiss();
    }

    private void setupAdapter() {

        try {
            this.adapter = new ShareTargetAdapter(
                    this.context,
                    this.queryShareTargets()
            );
            this.recyclerView.setAdapter(adapter);

            this.adapter.setOnShareItemListener(new ShareTargetSelectionListener(this));
        } catch (Exception e) {

        }
    }

    /**
     * Builds one ShareTarget per resolved activity in PackageManager's order, which is the order
     * the adapter holds and ShareTargetSelectionListener indexes; returns null, not an empty list,
     * when the query yields null.
     */
    private List<ShareTarget> queryShareTargets() {

        List<ShareTarget> targets = new ArrayList<ShareTarget>();
        PackageManager pm = this.context.getPackageManager();
        List<ResolveInfo> infos = this.queryShareActivities(pm);
        if (infos == null) {
            return null;
        }

        for (ResolveInfo info : infos) {
            ShareTarget target = new ShareTarget(this);
            target.setPackageName(info.activityInfo.packageName);
            target.setActivityName(info.activityInfo.name);
            target.setLabel(info.loadLabel(pm).toString());
            target.setIcon(info.loadIcon(pm));
            targets.add(target);
        }

        return targets;
    }

    private List<ResolveInfo> queryShareActivities(PackageManager pm) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("video/*");

        return pm.queryIntentActivities(intent, 0);
    }

    /**
     * Runs a fresh PackageManager query, so the count can differ from what the adapter currently
     * holds; 0 when the query yields null.
     */
    public int getTargetCount() {
        return this.queryShareTargets() != null ? this.queryShareTargets().size() : 0;
    }
}
