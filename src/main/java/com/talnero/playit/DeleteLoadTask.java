/*
 * Loads the delete popup's list. execute turns the popup's video items into one row each, then
 * callback installs a DetailAdapter with a height callback and hands it to the list view.
 */
package com.talnero.playit;

import com.talnero.playit.edit.popupview.DeletePopupView;

import java.util.ArrayList;
import java.util.List;

public class DeleteLoadTask extends BackgroundTask
{
    final DeletePopupView view;

    final ScreenMetrics metrics;

    List<DetailItem> items = new ArrayList<DetailItem>();

    public DeleteLoadTask(DeletePopupView view, ScreenMetrics metrics)
    {
        this.view = view;
        this.metrics = metrics;
    }

	@Override
    public void execute()
    {
        // If buildItems throws, items keeps its empty initial list, so callback still has a list
        // to show.
        items = DetailItemBuilder.buildItems(DeletePopupView.getItems(view));
    }

	@Override
    public void callback(Exception e)
    {
        Logger.w("DeletePopupView", "item size:" + DeletePopupView.getItems(view).size());

        DeletePopupView.setAdapter(view, new DetailAdapter(view.getContext(), items));
        // The height callback is attached before the list gets the adapter, so it is in place when
        // the first row is bound and drawn.
        DeletePopupView.getAdapter(view).setHeightCallback(new DeleteHeightCallback(this));
        DeletePopupView.getListView(view).setAdapter(DeletePopupView.getAdapter(view));
    }
}
