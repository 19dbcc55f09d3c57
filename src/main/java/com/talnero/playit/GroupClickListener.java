/*
 * Handles a group tap in a PinnedExpandableListView by recording the clicked group, raising the
 * group-clicked flag and toggling that group.
 */
package com.talnero.playit;

import android.view.View;
import android.widget.ExpandableListView;

import com.talnero.playit.widget.PinnedExpandableListView;

public class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final PinnedExpandableListView listView;

    public GroupClickListener(PinnedExpandableListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        PinnedExpandableListView.setClickedGroupPosition(this.listView, groupPosition);
        PinnedExpandableListView.setGroupClicked(this.listView, true);
        PinnedExpandableListView.toggleGroup(this.listView, groupPosition);
        // Returning true consumes the click, so ExpandableListView does not run its own expand or
        // collapse as well.
        return true;
    }
}
