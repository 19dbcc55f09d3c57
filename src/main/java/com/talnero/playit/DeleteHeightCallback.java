/*
 * Sizes the delete popup's list once a row height is known: the height of one row times the row
 * count, capped at a third of the screen height.
 */
package com.talnero.playit;

import android.widget.FrameLayout;

import com.talnero.playit.edit.popupview.DeletePopupView;

class DeleteHeightCallback implements HeightCallback
{

    final DeleteLoadTask task;

    DeleteHeightCallback(DeleteLoadTask task)
    {
        this.task = task;
    }

    @Override
    public void onHeightMeasured(int itemHeight)
    {
        int maxHeight = task.metrics.height / 3;
        int expectedHeight = itemHeight * DeletePopupView.getAdapter(task.view).getItemCount();
        // For example, rows of 120 px and 5 items give 600; on a 1500 px screen the cap is 500, so
        // 500 is used.
        int realHeight = (expectedHeight <= maxHeight) ? expectedHeight : maxHeight;

        // The cast requires the list view's parent to give it FrameLayout params.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) DeletePopupView.getListView(task.view).getLayoutParams();
        lp.height = realHeight;
        DeletePopupView.getListView(task.view).setLayoutParams(lp);
    }
}
