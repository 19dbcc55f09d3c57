/*
 * Sits between the list and PinnedExpandableListView's optional scroll listener: each callback is
 * forwarded to that listener first. The scroll state is then stored in the header adapter and the
 * pinned header refreshed. onScroll records the first visible item, and onScrollStateChanged
 * compares it with the last recorded value once scrolling stops to report up or down movement.
 */
package com.talnero.playit;

import android.widget.AbsListView;

import com.talnero.playit.widget.PinnedExpandableListView;

public class PinnedScrollListener implements AbsListView.OnScrollListener {

    final PinnedExpandableListView listView;

    public PinnedScrollListener(PinnedExpandableListView listView) {
        this.listView = listView;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (PinnedExpandableListView.getOnScrollListener(this.listView) != null) {
            PinnedExpandableListView.getOnScrollListener(this.listView).onScrollStateChanged(view, scrollState);
        }
        // The header adapter must already be set; it is dereferenced without a null check.
        PinnedExpandableListView.getHeaderAdapter(this.listView).setPinnedState(scrollState);

        if (scrollState != SCROLL_STATE_IDLE) return;
        if (PinnedExpandableListView.getUpDownScrollListener(this.listView) == null) return;
        // With a last first item of 3 and a current one of 7, the difference is 4, so onScrollDown
        // fires and 7 becomes the new baseline; an unchanged value returns with no callback.
        if (PinnedExpandableListView.getFirstVisibleItem(this.listView) - PinnedExpandableListView.getLastFirstVisibleItem(this.listView) == 0) return;
        if (PinnedExpandableListView.getFirstVisibleItem(this.listView) - PinnedExpandableListView.getLastFirstVisibleItem(this.listView) > 0) {
            PinnedExpandableListView.getUpDownScrollListener(this.listView).onScrollDown();
        }
        else {
            PinnedExpandableListView.getUpDownScrollListener(this.listView).onScrollUp();
        }
        PinnedExpandableListView.setLastFirstVisibleItem(this.listView, PinnedExpandableListView.getFirstVisibleItem(this.listView));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (PinnedExpandableListView.getOnScrollListener(this.listView) != null) {
            PinnedExpandableListView.getOnScrollListener(this.listView).onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        PinnedExpandableListView.updateHeader(this.listView, firstVisibleItem, false);
        // Positions are only tracked while an up/down listener exists.
        if (PinnedExpandableListView.getUpDownScrollListener(this.listView) != null) {
            PinnedExpandableListView.setFirstVisibleItem(this.listView, firstVisibleItem);
        }

    }
}
