/*
 * A frame that stacks a RecyclerView of video items under a separately inflated search head, which
 * starts hidden above the top edge by a negative margin. setData refills the shared item list,
 * picks a linear or two-column grid layout manager and then calls refreshLayout. That call either
 * scrolls past adapter position 0 when the rows overflow the view, or turns the adapter header
 * off. Because the check needs a measured height, onMeasure repeats it once on the first pass.
 * Static accessors let the scroll, attach and search-click helper objects reach the private state.
 */
package com.talnero.playit.content.video;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talnero.playit.ContentVideoAdapter;
import com.talnero.playit.SearchHeadClickListener;
import com.talnero.playit.VideoAttachStateListener;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.VideoItemListener;
import com.talnero.playit.VideoScrollListener;
import com.talnero.playit.VideoSpanSizeLookup;
import com.talnero.playit.widget.WrapContentGridLayoutManager;
import com.talnero.playit.widget.WrapContentLinearLayoutManager;
import com.ushasdit.badoink.player.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListView extends FrameLayout {
    private Context context;
    private RecyclerView recyclerView;
    private ContentVideoAdapter adapter;
    /**
     * setData clears and refills this same list in place rather than assigning a new one, then
     * notifies the adapter that was given it in init.
     */
    private List<VideoDetailItem> itemList = new ArrayList<VideoDetailItem>();
    // 0: list, 1: two-column grid
    private int layoutType = 0;
    /**
     * Lets onMeasure run refreshLayout only once, on the first pass that has a measured height.
     */
    private boolean needsLayoutCheck = true;
    private String folderId;
    private View searchHead;
    private View anchorView;
    /**
     * All three helpers get this view and reach its private fields through the static accessors
     * below.
     */
    private RecyclerView.OnScrollListener scrollListener = new VideoScrollListener(this);
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new VideoAttachStateListener(this);
    private OnClickListener searchClickListener = new SearchHeadClickListener(this);

    /**
     * Returns its argument, so a caller can assign and use the anchor in one expression.
     */
    public static View setAnchorView(VideoListView videoListView, View view) {
        videoListView.anchorView = view;
        return view;
    }

    public static ContentVideoAdapter getAdapterOf(VideoListView videoListView) {
        return videoListView.adapter;
    }

    public static void setSearchVisible(VideoListView videoListView, boolean visible) {
        videoListView.setSearchViewVisible(visible);
    }

    public static View getSearchHead(VideoListView videoListView) {
        return videoListView.searchHead;
    }

    public static void refreshSearchHead(VideoListView videoListView) {
        videoListView.showHeadBelowAnchor();
    }

    public static List getItemList(VideoListView videoListView) {
        return videoListView.itemList;
    }

    public static Context contextOf(VideoListView videoListView) {
        return videoListView.context;
    }

    public VideoListView(Context context) {
        super(context);
        init(context);
    }

    public VideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: the RecyclerView is added before the search head, so the head is the later
     * child and draws on top of the list.
     */
    private void init(Context context) {
        this.context = context;
        recyclerView = new RecyclerView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(recyclerView, params);
        adapter = new ContentVideoAdapter(this.context);
        adapter.setItems(itemList);
        adapter.setHeaderClickListener(searchClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnChildAttachStateChangeListener(attachStateListener);
        // Inflated with no parent; its size and position come from the layout params passed to
        // addView below.
        searchHead = LayoutInflater.from(context).inflate(R.layout.content_item_search_head, null);
        LayoutParams ps = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.content_item_search_head_height));
        // A negative top margin equal to the head's own height puts it just above the visible
        // area; with a 48 px dimension the margin is -48.
        ps.topMargin = getResources().getDimensionPixelSize(R.dimen.content_item_search_head_height) * -1;
        addView(searchHead, ps);
        searchHead.setOnClickListener(searchClickListener);
    }

    /**
     * The measure comes first, so getMeasuredHeight is non-zero by the time refreshLayout reads
     * it.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (needsLayoutCheck) {
            needsLayoutCheck = false;
            refreshLayout();
        }
    }

    public void setData(VideoDetailItem videoItem, int layoutType) {
        setData(videoItem, layoutType, false);
    }

    /**
     * A null item is ignored and leaves the current list as it is.
     */
    public void setData(VideoDetailItem videoItem, int layoutType, boolean showHeader) {
        if (videoItem != null) {
            folderId = videoItem.id;
            // The old size is saved before clearing so the removal notice covers every old row: 5
            // old rows give remove(0, 5), then insert(0, new size).
            int count = itemList.size();
            itemList.clear();
            adapter.notifyItemRangeRemoved(0, count);
            itemList.addAll(videoItem.children);
            adapter.setHeaderEnabled(showHeader);
            // Layout type is set before refreshLayout because the overflow check reads layoutType
            // to choose row height and row count.
            setLayoutType(layoutType);
            refreshLayout();
            adapter.notifyItemRangeInserted(0, itemList.size());
        }
    }

    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Each call builds a new layout manager; a type other than 0 or 1 is still stored and passed
     * to the adapter but keeps the current manager.
     */
    public void setLayoutType(int type) {
        layoutType = type;
        adapter.setViewType(type);
        if (type == 0) {
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        } else if (type == 1) {
            WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(context, 2);
            layoutManager.setSpanSizeLookup(new VideoSpanSizeLookup(this, layoutManager));
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * Overflowing content scrolls to position 1, past position 0. If the view is measured but
     * nothing overflows, the header is turned off. At height 0 nothing changes until onMeasure
     * calls again.
     */
    private void refreshLayout() {
        if (isContentOverflowing()) {
            recyclerView.scrollToPosition(1);
        } else if (getMeasuredHeight() != 0) {
            adapter.setHeaderEnabled(false);
        }
    }

    /**
     * Estimates the total content height from fixed row dimensions, not from measured children. In
     * grid mode with 5 items, a 200 px row and a 48 px head, that is 3 × 200 − 48 = 552, which
     * overflows a 500 px view.
     */
    private boolean isContentOverflowing() {
        // With no items, or with the header not shown, this reports no overflow, so refreshLayout
        // may then disable the header.
        if (getItemCount() == 0 || !adapter.isHeaderShown()) {
            return false;
        }
        int measuredHeight = getMeasuredHeight();
        if (measuredHeight == 0) {
            return false;
        }
        int rowHeight;
        int rowCount;
        if (layoutType == 0) {
            rowHeight = getResources().getDimensionPixelSize(R.dimen.content_item_list_height);
        } else {
            rowHeight = getResources().getDimensionPixelSize(R.dimen.content_item_grid_height);
        }
        int headHeight = getResources().getDimensionPixelSize(R.dimen.content_item_search_head_height);
        if (layoutType == 1) {
            // Rounds up so an odd count adds a half-filled row: 5 items make 3 rows.
            rowCount = (int) Math.ceil(((double) getItemCount()) / 2.0d);
        } else {
            rowCount = getItemCount();
        }
        if ((rowHeight * rowCount) - headHeight > measuredHeight) {
            return true;
        }
        return false;
    }

    public ContentVideoAdapter getAdapter() {
        return adapter;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setListener(VideoItemListener listener) {
        adapter.setListener(listener);
    }

    /**
     * Edit mode hides the search head and leaving it shows the head again. Checks are cleared
     * before the new checked item is set, then every row is rebound.
     */
    public void updateItems(boolean isEdit, VideoDetailItem checkedItem) {
        adapter.setEditMode(isEdit);
        adapter.clearChecked();
        adapter.setCheckedItem(checkedItem);
        setSearchViewVisible(!isEdit);
        adapter.notifyDataSetChanged();
    }

    /**
     * Showing resets the margin to minus the head height, but only when the head is not already
     * visible, so a visible head keeps its place. Hiding uses GONE.
     */
    private void setSearchViewVisible(boolean visible) {
        LayoutParams ps;
        if (visible) {
            if (searchHead.getVisibility() != VISIBLE) {
                ps = (LayoutParams) searchHead.getLayoutParams();
                ps.topMargin = getResources().getDimensionPixelSize(R.dimen.content_item_search_head_height) * -1;
                searchHead.setLayoutParams(ps);
                searchHead.setVisibility(VISIBLE);
            }
            return;
        }
        searchHead.setVisibility(GONE);
    }

    /**
     * Puts the head's bottom edge at the anchor's bottom: an anchor bottom of 120 and a 48 px head
     * give a top margin of 72. Nothing happens without an anchor or while the head is visible.
     */
    private void showHeadBelowAnchor() {
        LayoutParams ps;
        if (anchorView != null && searchHead.getVisibility() != VISIBLE) {
            ps = (LayoutParams) searchHead.getLayoutParams();
            ps.topMargin = anchorView.getBottom() - searchHead.getMeasuredHeight();
            searchHead.setLayoutParams(ps);
            searchHead.setVisibility(VISIBLE);
        }
    }

    public void hideSearchHead() {
        searchHead.setVisibility(GONE);
    }
}
