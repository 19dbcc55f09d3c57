/*
 * Loads the info popup's rows. execute builds the labeled detail rows for the popup's media item,
 * and callback installs them in a DetailAdapter on the popup's list.
 */
package com.talnero.playit;

import com.talnero.playit.edit.popupview.DetailPopupView;

import java.util.ArrayList;
import java.util.List;

public class DetailLoadTask extends BackgroundTask
{
    final DetailPopupView view;

    List<DetailItem> items = new ArrayList<DetailItem>();

    public DetailLoadTask(DetailPopupView view)
    {
        this.view = view;
    }

	@Override
    public void execute()
    {
        this.items = DetailItemBuilder.buildDetailItems(view.getContext(), DetailPopupView.getMediaItem(view));
    }

	@Override
    public void callback(Exception e)
    {
        // No height callback is set, so the list keeps its own layout height and the pre-draw
        // listeners report nothing.
        DetailPopupView.setAdapter(view, new DetailAdapter(view.getContext(), items));
        DetailPopupView.getListView(view).setAdapter(DetailPopupView.getAdapter(view));
    }
}
