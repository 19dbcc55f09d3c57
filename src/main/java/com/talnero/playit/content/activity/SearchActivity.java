/*
 * Search screen that filters the videos already held in rootItem.children by a keyword. The
 * toolbar is put in search mode with a SearchTextWatcher bound to this activity. The static
 * doFilter and showResults are entry points that run filter and put a result root into the content
 * view. An empty keyword shows every item at once, and any other keyword is handed to a FilterTask
 * run through TaskRunner.
 */
package com.talnero.playit.content.activity;

import android.text.TextUtils;
import android.view.View;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.AppPreferences;
import com.talnero.playit.BackgroundTask;
import com.talnero.playit.FilterTask;
import com.talnero.playit.SearchTextWatcher;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.VideoDetailItem;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity
        extends BaseListActivity {
    /**
     * Holds the last filter task started, so the next keyword can cancel it.
     */
    protected BackgroundTask searchTask;

    @Override
    protected String getScreenName() {
        return "Search";
    }

    @Override
    protected List<VideoDetailItem> loadItems() {
        // Returns the list already held, so a reload shows the same items again and does not fetch
        // anything.
        return this.rootItem.children;
    }

    @Override
    protected boolean onTitleButtonClick(View view) {
        if (view.getId() == R.id.right_button && !this.editMode) {
            // A tap on the right button outside edit mode clears the search text.
            this.titleBar.setSearchText("");
            return true;
        }
        return false;
    }

    @Override
    protected void setupEmptyView() {
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        this.titleBar.setSearchMode();
        this.titleBar.setSearchTextWatcher(new SearchTextWatcher(this));
    }

    public static void doFilter(SearchActivity searchActivity, String keyword) {
        searchActivity.filter(keyword);
    }

    public static void showResults(SearchActivity searchActivity, VideoDetailItem root) {
        // Uses the current main-page layout type, so results match the layout chosen in the app's
        // preferences.
        searchActivity.contentView.setData(root, AppPreferences.getMainPageLayoutType());
    }

    /**
     * Being synchronized, calls on one instance run one at a time. A null keyword throws at
     * toLowerCase.
     */
    private synchronized void filter(String keyword) {
        ArrayList<VideoDetailItem> items;
        keyword = keyword.toLowerCase();
        items = this.rootItem.children;
        ArrayList<VideoDetailItem> results = new ArrayList<VideoDetailItem>();
        // With no children there is nothing to search: no task is cancelled and the shown list
        // stays as it was.
        if (items != null) {
            // Cancels the running task first, so at most one filter task started here is live and
            // an older keyword's results never replace the list shown for this one.
            if (this.searchTask != null && !this.searchTask.isCancelled()) {
                this.searchTask.cancel(true);
            }
            if (TextUtils.isEmpty(keyword)) {
                results.clear();
                results.addAll(items);
                // The shown root wraps a copy, so rootItem.children stays unchanged as the source
                // for later keywords.
                VideoDetailItem root = new VideoDetailItem();
                root.children = results;
                this.contentView.setData(root, AppPreferences.getMainPageLayoutType());
            } else {
                // The task is given the full item list, the lowercased keyword and a fresh, empty
                // results list.
                this.searchTask = new FilterTask(this, items, keyword, results);
                TaskRunner.execute(this.searchTask);
            }
        }
    }
}
