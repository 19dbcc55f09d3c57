package com.talnero.playit;

import com.talnero.playit.content.video.VideoListView;

/**
 * Re-binds each page currently attached to host.pager. Pages that are not attached are not
 * touched.
 */
class VideoListRefreshTask extends AsyncCallback {
    final MainFragment host;

    final boolean refresh;

    VideoListRefreshTask(MainFragment host, boolean flag) {
        this.host = host;
        refresh = flag;
    }

    @Override
    public void callback(Exception ex) {
        int num = host.pager.getChildCount();

        for (int i = 0; i < num; i++) {
            VideoListView adapter = (VideoListView) host.pager.getChildAt(i);

            if (adapter == null) {
                continue;
            }

            // Pages whose list has no adapter yet are skipped, since the refresh below needs one.
            if (adapter.getAdapter() == null) {
                continue;
            }

            // With refresh set, the page's folder data and the current layout type are loaded
            // again before it redraws.
            if (refresh) {
                adapter.setData(host.adapter.findFolder(adapter.getFolderId()), AppPreferences.getMainPageLayoutType(), true);
            }

            adapter.getAdapter().notifyDataSetChanged();
        }
    }
}
