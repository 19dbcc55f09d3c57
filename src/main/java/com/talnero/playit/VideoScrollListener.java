/*
 * Slides the search head with the list while the header row is shown. Its top margin follows the
 * scroll and stays between the negative of its measured height and 0. For a height of 120 starting
 * at 0, dy 50 gives -50, then dy 100 gives -150, which is clamped to -120. Scrolling back with dy
 * -30 gives -90, and enough upward scrolling clamps the margin at 0.
 */
package com.talnero.playit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.talnero.playit.content.video.VideoListView;

public class VideoScrollListener extends RecyclerView.OnScrollListener {
    final VideoListView listView;

    public VideoScrollListener(VideoListView listView) {
        this.listView = listView;
    }

    // moves the search head along with the list scroll
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!VideoListView.getAdapterOf(listView).isHeaderShown()) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)VideoListView.getSearchHead(listView).getLayoutParams();
        if (dy > 0) {
            // Scrolling down re-shows a hidden search head before moving it.
            if (VideoListView.getSearchHead(listView).getVisibility() == View.GONE) {
                VideoListView.setSearchVisible(listView, true);
            }
            layoutParams.topMargin -= dy;
            int absMargin = Math.abs(layoutParams.topMargin);
            if (absMargin > VideoListView.getSearchHead(listView).getMeasuredHeight()) {
                layoutParams.topMargin = -VideoListView.getSearchHead(listView).getMeasuredHeight();
            }
        } else {
            layoutParams.topMargin -= dy;
            if (layoutParams.topMargin > 0) {
                layoutParams.topMargin = 0;
            }
        }
        VideoListView.getSearchHead(listView).setLayoutParams(layoutParams);
    }
}
