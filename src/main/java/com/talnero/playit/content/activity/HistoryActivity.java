/*
 * Watch-history screen built on BaseListActivity. It loads history from VideoDetailManager,
 * reports emptiness to analytics, and shows a delete icon as the title bar's right button. Tapping
 * that button outside edit mode opens a ClearHistoryDialog built with this activity. clearHistory,
 * reached through the static doClearHistory, empties the history, switches to the empty view,
 * hides the button and logs the clear.
 */
package com.talnero.playit.content.activity;

import android.os.Bundle;
import android.view.View;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.ContentAnalytics;
import com.talnero.playit.BaseDialogFragment;
import com.talnero.playit.ClearHistoryDialog;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.VideoDetailItem;

import java.util.List;

public class HistoryActivity
        extends BaseListActivity
        implements View.OnClickListener {
    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        // The delete button is shown from the start, so a clear-all is offered as soon as the
        // screen opens.
        this.titleBar.setRightIconImage(R.drawable.content_icon_delete);
        this.titleBar.setRightBtVisible(View.VISIBLE);
    }

    @Override
    protected void setupEmptyView() {
        //设置Empty图片
        this.emptyIcon.setImageResource(R.drawable.content_history_empty_img);
        //设置点击监听 onClick
        this.emptyButton.setOnClickListener(this);
        this.emptyTitle.setText(this.getResources().getString(R.string.content_empty_title));
        this.emptyMessage.setText(this.getResources().getString(R.string.content_empty_history_list));
        this.emptyButton.setText(this.getResources().getString(R.string.content_empty_history_start));
    }

    @Override
    protected String getScreenName() {
        return "History";
    }

    @Override
    protected List<VideoDetailItem> loadItems() {
        List<VideoDetailItem> list = VideoDetailManager.getInstance().getHistory();
        ContentAnalytics.collectHistoryIsEmpty(this, list.isEmpty());
        return list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            // Logs the tap on the empty-view button, then closes the screen; other ids do nothing.
            case com.ushasdit.badoink.player.R.id.empty_bt:
                ContentAnalytics.collectHistoryEmptyClick(this.getApplicationContext());
                this.finish();
                return;
        }
    }

    @Override
    protected boolean onTitleButtonClick(View view) {
        // A tap on the right button opens the clear-all dialog, only outside edit mode.
        // Only then is the click consumed.
        if (view.getId() == R.id.right_button && !this.editMode) {
            this.showClearDialog();
            return true;
        }
        return false;
    }

    @Override
    protected void hideClearButton() {
        // Hides the title bar's right button, so no clear-all can be started while the history is
        // already empty.
        this.titleBar.setRightBtVisible(View.GONE);
        return;
    }

    @Override
    protected void setEditMode(boolean edit, VideoDetailItem checked) {
        super.setEditMode(edit, checked);
        // Whether edit mode is entered or left, the right button ends up as a visible delete icon,
        // even if hideClearButton set it to GONE earlier.
        this.titleBar.setRightIconImage(R.drawable.content_icon_delete);
        this.titleBar.setRightBtVisible(View.VISIBLE);
    }

    public static void doClearHistory(HistoryActivity historyActivity) {
        historyActivity.clearHistory();
    }

    private void clearHistory() {
        VideoDetailManager.getInstance().clearHistory();
        // The views are switched directly rather than through a reload, so the list is hidden
        // right after the history is cleared.
        this.contentView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
        this.hideClearButton();
        ContentAnalytics.collectHistoryClearClick(this);
    }

    private void showClearDialog() {
        // The dialog gets its texts through the "title" and "content" argument keys; the tag names
        // this fragment in the manager.
        BaseDialogFragment fragment = new ClearHistoryDialog(this);
        Bundle bundle = new Bundle();
        bundle.putString("title", this.getString(com.ushasdit.badoink.player.R.string.history_clear_all_title));
        bundle.putString("content", this.getString(com.ushasdit.badoink.player.R.string.history_clear_all_message));
        fragment.setArguments(bundle);
        fragment.show(this.getSupportFragmentManager(), "HistoryActivity.showClearDialog");
    }
}
