/*
 * Confirmation dialog for deleting a list of videos. It sets the delete description, inflates a
 * RecyclerView with a vertical layout manager and hands loading to a DeleteLoadTask through
 * TaskRunner. No adapter is set here; the adapter field is filled later through the static
 * setAdapter. The static accessors expose the items, list view and adapter to code outside the
 * class.
 */
package com.talnero.playit.edit.popupview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.DeleteLoadTask;
import com.talnero.playit.DetailAdapter;
import com.talnero.playit.ScreenMetrics;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.edit.popupview.base.BaseDialogPopupView;
import com.talnero.playit.widget.WrapContentLinearLayoutManager;

import java.util.List;

public abstract class DeletePopupView extends BaseDialogPopupView {
    private DetailAdapter adapter;
    private List<VideoDetailItem> items;
    private RecyclerView listView;

    /**
     * Returns its argument after storing it.
     */
    public static DetailAdapter setAdapter(DeletePopupView deletePopupView, DetailAdapter adapter) {
        deletePopupView.adapter = adapter;
        return adapter;
    }

    public static List getItems(DeletePopupView deletePopupView) {
        return deletePopupView.items;
    }

    public static DetailAdapter getAdapter(DeletePopupView deletePopupView) {
        return deletePopupView.adapter;
    }

    public static RecyclerView getListView(DeletePopupView deletePopupView) {
        return deletePopupView.listView;
    }

    public DeletePopupView(Context context, List<VideoDetailItem> items) {
        super(context);
        this.items = items;
        // items is assigned before initViews, since the load task is started from there.
        initViews(context);
    }

    private void initViews(Context context) {
        setContent(getResources().getString(R.string.content_item_delete_desc));
        View content = inflateCustomView(context, com.ushasdit.badoink.player.R.layout.popup_view_detail);
        listView = (RecyclerView) content.findViewById(com.ushasdit.badoink.player.R.id.detail_recycleView);
        // Not fixed size, because the list's height is expected to change as rows are added.
        listView.setHasFixedSize(false);
        listView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        loadItems(context);
    }

    private void loadItems(Context context) {
        // The task receives this view and the screen metrics; no other state is passed in.
        TaskRunner.execute(new DeleteLoadTask(this, ScreenMetrics.getInstance(context)));
    }

    public int getGravity() {
        return Gravity.CENTER;
    }
}
