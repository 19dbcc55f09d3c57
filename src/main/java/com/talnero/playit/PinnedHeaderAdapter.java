/*
 * Base adapter for a PinnedExpandableListView that also supplies a header view per group and works
 * out how that header is shown. getHeaderState maps a group or child position to 0, 1 or 2 by
 * inspecting the attached list's flat rows. setListView must be called first, because
 * getExpandableListView dereferences the list view.
 */
package com.talnero.playit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.talnero.playit.widget.PinnedExpandableListView;

public abstract class PinnedHeaderAdapter extends BaseExpandableListAdapter {

    protected PinnedExpandableListView listView;
    /**
     * Holds the last scroll state pushed in by PinnedScrollListener.
     */
    protected int pinnedState = 0;

    public void setPinnedState(int pinnedState) {
        this.pinnedState = pinnedState;
    }

    public void setListView(PinnedExpandableListView listView) {
        this.listView = listView;
    }

    public ExpandableListView getExpandableListView() {
        return listView.getListView();
    }

    /**
     * 获取 头部标签状态
     *
     * @param groupPosition 组的 索引
     * @param childPosition 孩子的索引
     */
    public int getHeaderState(int groupPosition, int childPosition) {
        //如果索引 组的索引小于0 或者 listView不存在 那么久不显示标签
        if (groupPosition < 0 || this.getExpandableListView() == null) {
            return 0;
        }

        if (childPosition < 0) {
            //试图 获取 listView 的第一位置的 孩子 ,
            View groupView = getExpandableListView().getChildAt(0);
            if (groupView == null || groupView.getTop() == 0) {
                return 0;
            }

        }

        long pos = 0;
        if (childPosition < 0) {
            pos = ExpandableListView.getPackedPositionForGroup(groupPosition);
        }
        else {
            pos = ExpandableListView.getPackedPositionForChild(groupPosition, childPosition);
        }

        // 获取 传入的 组的 扁平位置
        int flatPosition = getExpandableListView().getFlatListPosition(pos);

        // 获取 下一个的 flatPosition
        long packedPosition = getExpandableListView().getExpandableListPosition(flatPosition + 1);
        //返回的是 组的索引
        int groupPos = ExpandableListView.getPackedPositionGroup(packedPosition);

        // 2 only when the next flat row maps to a non-negative group other than groupPosition. A
        // collapsed group 1 followed by group 2 yields 2; if group 1 is expanded, the next row is
        // its own child, giving 1.
        return groupPos >= 0 && groupPos != groupPosition ? 2 : 1;
    }

    public abstract View getHeaderView(int groupPosition, View convertView,
                                       ViewGroup parent);

}
