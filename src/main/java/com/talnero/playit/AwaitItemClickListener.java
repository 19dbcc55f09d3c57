/*
 * Handles a tap on a row of the await screen's history list. It forwards the task's item list and
 * the tapped position to the view's PlayAwaitListener, if one is set, then reports the click to
 * analytics with the list size and position.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlayAwaitView;

class AwaitItemClickListener implements ItemSelectListener {
    final ListLoadTask owner;
    AwaitItemClickListener(ListLoadTask task) {
        this.owner = task;
    }

    @Override
    public void onItemSelected(int position) {
        if (PlayAwaitView.getListener(this.owner.view) != null) {
            PlayAwaitView.getListener(this.owner.view).onSelect(this.owner.items, position);
        }
        PlayAnalytics.reportAwaitHistoryListClick(PlayAwaitView.getContext(this.owner.view),
                this.owner.items.size(), position);
    }
}
