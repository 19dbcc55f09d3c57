/*
 * Walks the pages currently attached to the main fragment's pager and makes each page's adapter
 * redraw. When refresh is set, each page first reloads its folder from the host adapter using the
 * current layout type.
 */
package com.talnero.playit;

import com.talnero.playit.content.video.VideoListView;

class VideoListRefreshTask extends AsyncCallback {
    final MainFragment host;

    final boolean refresh;

    VideoListRefreshTask(MainFragment host, boolean refresh) {
        this.host = host;
        this.refresh = refresh;
    }

    @Override
    public void callback(Exception ex) {
        int pageCount = host.pager.getChildCount();

        for (int i = 0; i < pageCount; i++) {
            VideoListView page = (VideoListView) host.pager.getChildAt(i);

            if (page == null) {
                continue;
            }

            // A page without an adapter is skipped, because setData and the redraw both need one.
            if (page.getAdapter() == null) {
                continue;
            }

            if (refresh) {
                page.setData(host.adapter.findFolder(page.getFolderId()), AppPreferences.getMainPageLayoutType(), true);
            }

            page.getAdapter().notifyDataSetChanged();
        }
    }
}
