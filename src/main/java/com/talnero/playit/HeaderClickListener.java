/*
 * Toggles a group when its pinned header is clicked, taking the group position from the view id,
 * so each header's id must equal its group index.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.widget.PinnedExpandableListView;

public class HeaderClickListener implements View.OnClickListener {

    final PinnedExpandableListView listView;

    public HeaderClickListener(PinnedExpandableListView listView) {
        this.listView = listView;
    }


    @Override
    public void onClick(View v) {
        PinnedExpandableListView.setClickedGroupPosition(this.listView, v.getId());
        PinnedExpandableListView.setGroupClicked(this.listView, true);
        PinnedExpandableListView.toggleGroup(this.listView, v.getId());
    }
}
