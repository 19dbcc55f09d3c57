/*
 * This FrameLayout holds an ExpandableListView and, added after it, a FrameLayout for the header,
 * so the header is drawn on top of the list. Scroll events go to PinnedScrollListener and group
 * taps go to GroupClickListener. Those classes reach the private fields through the public static
 * accessors. updateHeader asks headerAdapter for a state for the first visible row and, from that
 * state, hides the header, shows it, or slides it up as the next group's row arrives. toggleGroup
 * opens or closes a group and then rebuilds the header.
 */
package com.talnero.playit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.talnero.playit.GroupClickListener;
import com.talnero.playit.HeaderClickListener;
import com.talnero.playit.PinnedHeaderAdapter;
import com.talnero.playit.PinnedScrollListener;

/**
 * An expandable list whose current group's header stays pinned at the top while its children
 * scroll under it. A tap on a group (or on the pinned header) opens or closes it.
 */
public class PinnedExpandableListView extends FrameLayout {
    /** Told which way the list moved once a scroll comes to rest. */
    public interface OnUpDownScrollListener {
        void onScrollUp();

        void onScrollDown();
    }

    private final ExpandableListView listView;
    /**
     * Added second so that FrameLayout draws it above the list, which lets it cover the top rows.
     */
    private final FrameLayout headerContainer;
    private PinnedHeaderAdapter headerAdapter;
    private AbsListView.OnScrollListener onScrollListener;
    private OnUpDownScrollListener upDownScrollListener;
    /**
     * The last header the adapter returned. It is passed back to the adapter for reuse, and
     * comparing against it decides whether the header must be attached again.
     */
    private View headerView;
    private int firstVisibleItem;
    private int lastFirstVisibleItem;
    /**
     * -1 until a group position is stored through setClickedGroupPosition.
     */
    private int clickedGroupPosition = -1;
    private boolean groupClicked;

    public PinnedExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ExpandableListView(context);
        // A null indicator removes the default expand arrow from the group rows.
        listView.setGroupIndicator(null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerContainer = new FrameLayout(context);
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView.setOnScrollListener(new PinnedScrollListener(this));
        listView.setOnGroupClickListener(new GroupClickListener(this));
    }

    public ExpandableListView getListView() {
        return listView;
    }

    public static AbsListView.OnScrollListener getOnScrollListener(PinnedExpandableListView view) {
        return view.onScrollListener;
    }

    public static PinnedHeaderAdapter getHeaderAdapter(PinnedExpandableListView view) {
        return view.headerAdapter;
    }

    public static OnUpDownScrollListener getUpDownScrollListener(PinnedExpandableListView view) {
        return view.upDownScrollListener;
    }

    public static int getFirstVisibleItem(PinnedExpandableListView view) {
        return view.firstVisibleItem;
    }

    public static void setFirstVisibleItem(PinnedExpandableListView view, int position) {
        view.firstVisibleItem = position;
    }

    public static int getLastFirstVisibleItem(PinnedExpandableListView view) {
        return view.lastFirstVisibleItem;
    }

    public static void setLastFirstVisibleItem(PinnedExpandableListView view, int position) {
        view.lastFirstVisibleItem = position;
    }

    public static void setClickedGroupPosition(PinnedExpandableListView view, int groupPosition) {
        view.clickedGroupPosition = groupPosition;
    }

    public static void setGroupClicked(PinnedExpandableListView view, boolean clicked) {
        view.groupClicked = clicked;
    }

    /** Opens a closed group and closes an open one. */
    public static void toggleGroup(PinnedExpandableListView view, int groupPosition) {
        if (view.listView.isGroupExpanded(groupPosition)) {
            view.listView.collapseGroup(groupPosition);
        } else {
            view.listView.expandGroup(groupPosition);
        }
        // Forcing the update rebuilds the header even when the adapter returns the same view, so
        // the header's id and click listener match the group that is now on top.
        updateHeader(view, view.listView.getFirstVisiblePosition(), true);
    }

    /**
     * Shows the header of the group the first visible row belongs to, pushed up by the next
     * group's row as it arrives (header state 2), hidden when a group row sits at the top (0).
     */
    public static void updateHeader(PinnedExpandableListView view, int firstVisibleItem, boolean force) {
        PinnedHeaderAdapter adapter = view.headerAdapter;
        // Without an adapter, the header container is left exactly as it was.
        if (adapter == null) {
            return;
        }
        // The flat row index becomes a packed group and child position. A row that belongs to no
        // group gives a negative group, which hides the header.
        long packed = view.listView.getExpandableListPosition(firstVisibleItem);
        int group = ExpandableListView.getPackedPositionGroup(packed);
        int child = ExpandableListView.getPackedPositionChild(packed);
        int state = adapter.getHeaderState(group, child);
        if (state == 0 || group < 0) {
            view.headerContainer.setVisibility(GONE);
            return;
        }
        View header = adapter.getHeaderView(group, view.headerView, view.headerContainer);
        if (header != view.headerView || force) {
            view.headerContainer.removeAllViews();
            view.headerView = header;
            // The view's id carries the group position.
            header.setId(group);
            header.setOnClickListener(new HeaderClickListener(view));
            view.headerContainer.addView(header);
        }
        view.headerContainer.setVisibility(VISIBLE);
        int offset = 0;
        // In state 2, with a header 60 px tall and the second visible row's top at 40, the offset
        // is -20 and the header moves up 20 px; once that top reaches 60 or more, the offset is 0.
        if (state == 2 && view.listView.getChildCount() > 1) {
            int nextTop = view.listView.getChildAt(1).getTop();
            int height = view.headerContainer.getHeight();
            offset = nextTop < height ? nextTop - height : 0;
        }
        // Any other state resets the offset to 0, so a header that was pushed up returns to the
        // top.
        view.headerContainer.setTranslationY(offset);
    }
}
