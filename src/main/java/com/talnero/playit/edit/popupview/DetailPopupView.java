/*
 * Details dialog for one video. It titles itself with the item's display name, drops the body text
 * and inflates a RecyclerView list. It also moves the operate view down by a dimension resource
 * and starts a DetailLoadTask through TaskRunner. The adapter is not set here; it arrives later
 * through the static setAdapter, and the static accessors expose the item, list view and adapter.
 */
package com.talnero.playit.edit.popupview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talnero.playit.DetailAdapter;
import com.talnero.playit.DetailLoadTask;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.edit.popupview.base.BaseDialogPopupView;
import com.talnero.playit.widget.WrapContentLinearLayoutManager;
import com.ushasdit.badoink.player.R;

public abstract class DetailPopupView extends BaseDialogPopupView {
    private DetailAdapter adapter;
    private VideoDetailItem mediaItem;
    private RecyclerView listView;

    public static VideoDetailItem getMediaItem(DetailPopupView detailPopupView) {
        return detailPopupView.mediaItem;
    }

    public static DetailAdapter setAdapter(DetailPopupView detailPopupView, DetailAdapter adapter) {
        detailPopupView.adapter = adapter;
        return adapter;
    }

    public static DetailAdapter getAdapter(DetailPopupView detailPopupView) {
        return detailPopupView.adapter;
    }

    public static RecyclerView getListView(DetailPopupView detailPopupView) {
        return detailPopupView.listView;
    }

    public DetailPopupView(Context context, VideoDetailItem videoItem) {
        super(context);
        // Must be assigned before initViews, which reads mediaItem for the title.
        mediaItem = videoItem;
        initViews(context);
    }

    private void initViews(Context context) {
        setTitle(mediaItem.getDisplayName());
        setContent(null);
        View content = inflateCustomView(context, R.layout.popup_view_detail);
        listView = (RecyclerView) content.findViewById(R.id.detail_recycleView);
        listView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The cast assumes the operate view sits in a LinearLayout; the margin comes from a
        // dimension resource.
        LinearLayout.LayoutParams ps = (LinearLayout.LayoutParams) getOperateView().getLayoutParams();
        ps.topMargin = (int) getContext().getResources().getDimension(R.dimen.popup_operate_top_margin);
        getOperateView().setLayoutParams(ps);
        loadDetails(context);
    }

    private void loadDetails(Context context) {
        // Only this view is passed; the context parameter is not forwarded.
        TaskRunner.execute(new DetailLoadTask(this));
    }

    public int getGravity() {
        return Gravity.CENTER;
    }
}
