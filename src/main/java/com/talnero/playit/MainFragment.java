/*
 * Runs the main video screen: a pager whose first page holds all videos and each later page one
 * folder, plus a tab strip, an action bar, a navigation drawer and an empty view. onViewCreated
 * binds views, sets up the drawer, registers a media store observer and a broadcast receiver, then
 * starts the folder load; onDestroyView unregisters both. The listener and task objects hold this
 * fragment and reach its package fields and static bridges, so background results come back as
 * adapter, pager and tab updates. Edit mode, selection and deletion act only on the list of the
 * pager's current page.
 */
package com.talnero.playit;

import android.content.IntentFilter;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnero.playit.content.video.VideoListView;
import com.talnero.playit.edit.popupview.DeletePopupView;
import com.talnero.playit.edit.popupview.MenuPopupView;
import com.talnero.playit.main.navigation.NavigationView;
import com.talnero.playit.widget.ActionBarView;
import com.talnero.playit.widget.CustomViewPager;
import com.talnero.playit.widget.HorizontalTabView;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    /**
     * These views are null until bindViews runs in onViewCreated.
     */
    ActionBarView actionBar;
    ProgressBar progressBar;
    CustomViewPager pager;
    HorizontalTabView tabs;

    private View emptyView;
    private TextView emptyContent;
    /**
     * Page source for the pager; created empty in bindViews, filled by LoadFoldersTask and changed
     * by InsertFolderTask and onItemDeleted.
     */
    ContentPageAdapter adapter;

    private View cameraButton;

    /**
     * Set only by setEditMode; click handling and onBackPressed branch on it.
     */
    boolean editMode;

    DrawerLayout drawerView;

    NavigationView navigationView;

    private VideoWatchReceiver mediaReceiver;

    /**
     * Null until registerMediaListeners and again after unregisterMediaListeners, so a second
     * unregister does nothing.
     */
    private ContentObserver mediaObserver = null;

    /**
     * Read by both the observer and MediaRefreshTask; applyRefreshEvent sets it.
     */
    boolean autoRefresh = true;
    /**
     * Bound to the looper of the thread that constructs the fragment; used to delay and cancel the
     * shared refresh task.
     */
    Handler handler = new Handler();

    /**
     * These listeners are built during field initialization, before any view exists, and only
     * store this reference; they read views later when events arrive.
     */
    private DebouncedClickListener clickListener = new MainClickListener(this);

    MenuItemCallback layoutListener = new MainMenuListener(this);

    private VideoItemListener itemListener = new MainVideoItemListener(this);

    private DrawerLayout.DrawerListener drawerListener = new DrawerStateListener(this);

    private ViewPager.OnPageChangeListener pageListener = new PagerChangeListener(this);

    // Static bridges used by the listener and task classes
    static void applyRefreshEventOf(MainFragment fragment, int type, Object result) {
        fragment.applyRefreshEvent(type, result);
    }

    static void insertFolderOf(MainFragment fragment, VideoDetailItem item) {
        fragment.insertFolder(item);
    }

    static void reloadVideosOf(MainFragment fragment, boolean reloadData) {
        fragment.reloadVideos(reloadData);
    }

    public static void setEditModeOf(MainFragment fragment, boolean editing, VideoDetailItem item) {
        fragment.setEditMode(editing, item);
    }

    static void refreshFolderOf(MainFragment fragment, VideoDetailItem item) {
        fragment.refreshFolder(item);
    }

    static void showLoadingOf(MainFragment fragment, boolean silent) {
        fragment.showLoading(silent);
    }

    public static void clearSelectionOf(MainFragment fragment) {
        fragment.clearSelection();
    }

    public static void deleteSelectedItemsOf(MainFragment fragment) {
        fragment.deleteSelectedItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(com.ushasdit.badoink.player.R.layout.main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first, since showLoading needs progressBar and the listeners need
        // adapter, pager and tabs.
        bindViews(view);
        initDrawer(view);
        registerMediaListeners();
        showLoading(false);
    }

    private void bindViews(View view) {
        actionBar = (ActionBarView) view.findViewById(com.ushasdit.badoink.player.R.id.actionbar_view);
        progressBar = (ProgressBar) view.findViewById(com.ushasdit.badoink.player.R.id.progress);
        pager = (CustomViewPager) view.findViewById(com.ushasdit.badoink.player.R.id.pager);
        tabs = (HorizontalTabView) view.findViewById(com.ushasdit.badoink.player.R.id.tabs);
        emptyView = view.findViewById(com.ushasdit.badoink.player.R.id.emptyView);
        emptyContent = (TextView) view.findViewById(com.ushasdit.badoink.player.R.id.empty_content);
        cameraButton = view.findViewById(com.ushasdit.badoink.player.R.id.camera);

        actionBar.setMainPageMode();
        actionBar.setOnLeftClickListener(clickListener);
        actionBar.setOnRightClickListener(clickListener);
        actionBar.setOnRefreshClickListener(clickListener);
        actionBar.setOnPlayAllClickListener(clickListener);
        actionBar.setOnMoreClickListener(clickListener);

        cameraButton.setOnClickListener(clickListener);

        // The two color spans use fixed character ranges [15, 35) and [63, 69), so the string
        // resource must be at least 69 characters long or setSpan throws.
        SpannableString spanString = new SpannableString(getResources().getString(com.ushasdit.badoink.player.R.string.content_empty_content));
        spanString.setSpan(new ForegroundColorSpan(
                getResources().getColor(com.ushasdit.badoink.player.R.color.main_empty_view_content_color)), 15, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(
                getResources().getColor(com.ushasdit.badoink.player.R.color.main_empty_view_content_color)), 63, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptyContent.setText(spanString);

        // The pager gets an adapter over an empty list right away, so it is never without one
        // before the first load ends.
        adapter = new ContentPageAdapter(getContext(), new ArrayList<VideoDetailItem>());
        adapter.setListener(itemListener);
        pager.setAdapter(adapter);
        // Keeps three pages on each side of the current one alive, so they stay among the pager's
        // children that getCurrentVideoList and MainMenuListener walk.
        pager.setOffscreenPageLimit(3);
        tabs.setOnPageChangeListener(pageListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the video lists with reloadData false.
        reloadVideos(false);
    }

    private void initDrawer(View view) {
        drawerView = (DrawerLayout) view.findViewById(com.ushasdit.badoink.player.R.id.drawer_view);
        navigationView = (NavigationView) view.findViewById(com.ushasdit.badoink.player.R.id.navigation_view);
        navigationView.initView();
        drawerView.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        drawerView.setDrawerListener(drawerListener);

        navigationView.setOnNaviItemClickCallback(new NavigationItemClickListener(this));
    }

    private void showLoading(boolean silent) {
        progressBar.setVisibility(View.VISIBLE);
        // The progress bar is shown before the task starts so that LoadFoldersTask's callback can
        // hide it.
        TaskRunner.execute(new LoadFoldersTask(this, silent), 0l, 500l);
    }

    /**
     * Starts a media scan whose events come back on the UI thread as folder inserts, folder
     * refreshes or item deletions.
     */
    final void refreshMedia() {
        TaskRunner.execute(new ObserveChangesTask(this));
    }

    public boolean onBackPressed() {
        boolean result = false;
        // Back first leaves edit mode, including when dismissPendingFragment returns true, and then
        // closes the drawer. It returns true only when it consumed the press.
        if (((PopupFragmentActivity) getActivity()).dismissPendingFragment() || editMode) {
            clearSelection();
            setEditMode(false, null);
            result = true;
        } else if (drawerView != null && drawerView.isDrawerOpen(navigationView)) {
            drawerView.closeDrawer(navigationView);
            result = true;
        }
        return result;
    }

    private void insertFolder(VideoDetailItem item) {
        TaskRunner.execute(new InsertFolderTask(this, item));
    }

    private void refreshFolder(VideoDetailItem item) {
        // Needs a non-null item with a non-empty file name; its id is wrapped as a one-element
        // list for VideoFolderLoadTask.
        if (item != null && !TextUtils.isEmpty(item.getFileName())) {
            List<String> folderIds = new ArrayList<>();
            folderIds.add(item.getId());
            refreshFolders(folderIds);
        }
    }

    private void refreshFolders(List<String> folderIds) {
        TaskRunner.execute(new VideoFolderLoadTask(this, folderIds));
    }

    final void onItemDeleted(VideoDetailItem item) {
        adapter.deleteItem(item);
        // Tabs are rebound after the page is removed, and the empty view appears if that was the
        // last folder.
        tabs.setViewPager(pager);
        updateEmptyView();
    }

    private void reloadVideos(boolean reloadData) {
        TaskRunner.execute(new VideoListRefreshTask(this, reloadData));
    }

    private void setEditMode(boolean editing, VideoDetailItem item) {
        editMode = editing;
        if (editMode) {
            actionBar.setEditMode();
        } else {
            actionBar.exitEditMode();
        }
        // Paging and tabs are locked while editing, since selection and deletion read only the
        // current page's list.
        pager.setScrollable(!editing);
        tabs.setEnabled(!editing);

        // The selection is applied before the title is built, so the count includes it; leaving
        // edit mode sets the title to an empty string.
        setSelection(editing ? item : null);

        actionBar.setTitle(editMode ? getResources().getString(com.ushasdit.badoink.player.R.string.content_item_select_count, getSelectedItems().size() + "") : "");
    }

    private VideoListView getCurrentVideoList() {
        VideoListView videoList = null;
        int childCount = pager.getChildCount();
        // Each child's tag must be an Integer page index; the child whose tag equals the current
        // item is returned, or null if none matches. A child that is not a VideoListView fails the
        // cast and leaves videoList at its previous value, which already failed the test.
        for (int i = 0; i < childCount; i++) {
            try {
                videoList = (VideoListView) pager.getChildAt(i);
            } catch (Exception e) {
            }
            if (videoList != null && (Integer) videoList.getTag() == pager.getCurrentItem()) {
                return videoList;
            }
        }
        return null;
    }

    private void setSelection(VideoDetailItem item) {
        VideoListView videoListView = getCurrentVideoList();
        if (videoListView != null) {
            videoListView.updateItems(item != null, item);
        }
    }

    private List<VideoDetailItem> getSelectedItems() {
        VideoListView videoListView = getCurrentVideoList();
        // Never null: with no current page list a new empty list is returned.
        return videoListView == null ? new ArrayList<VideoDetailItem>() : videoListView.getAdapter().getCheckedItems();
    }

    final List<VideoDetailItem> getCurrentItems() {
        VideoListView videoListView = getCurrentVideoList();
        return videoListView == null ? new ArrayList<VideoDetailItem>() : videoListView.getAdapter().getItems();
    }

    private void clearSelection() {
        VideoListView videoListView = getCurrentVideoList();
        if (videoListView != null) {
            videoListView.getAdapter().clearChecked();
        }
    }

    private void deleteSelectedItems() {
        // The progress bar stays visible only when DeleteVideosTask is started. With nothing
        // selected, it is hidden again right away and edit mode ends.
        progressBar.setVisibility(View.VISIBLE);
        List<VideoDetailItem> items = getSelectedItems();
        ArrayList<String> albumIds = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            setEditMode(false, null);
            progressBar.setVisibility(View.GONE);
        } else {
            TaskRunner.execute(new DeleteVideosTask(this, items, albumIds));
        }
    }

    final void showOverflowMenu() {
        showMenuPopup(MenuItemFactory.getOrderMenuItems(getContext()));
    }

    final void showSortMenu() {
        showMenuPopup(MenuItemFactory.getSortMenuItems(getContext()));
    }

    private void showMenuPopup(final List<MenuItem> items) {
        // A null or empty item list shows nothing; every menu reports its choice to
        // layoutListener, which tells entries apart by id.
        if (items != null && !items.isEmpty()) {
            MenuPopupWindow popupMenu = new MenuPopupWindow(getContext());
            popupMenu.setItems(items);
            popupMenu.setItemCallback(layoutListener);
            popupMenu.showAt(actionBar);
        }
    }

    final void showItemMenu(final VideoDetailItem item) {
        // The menu works over all items of the current page, gets the tapped item separately and
        // shows its file name as the title.
        List<VideoDetailItem> items = getCurrentItems();
        MenuPopupView contentView = new MenuPopupView(getActivity(),
                new MenuOperator(items, "ContentVideoList"), item);
        contentView.setTitle(item.fileName);
        PopupPage popupPage = new PopupPage(contentView);
        popupPage.setCallback(new MenuActionListener(this, contentView));
        DeviceUtils.showPopup(getActivity(), popupPage);
        BaseAnalytics.collectOnclick(getActivity(), "UF_ContentClickMore", "ContentVideoList");
    }

    final void showDeleteDialog() {
        List<VideoDetailItem> items = getSelectedItems();
        if (items != null && !items.isEmpty()) {
            // OK runs the delete task, which removes the files, their rows and emptied folders and
            // ends edit mode; Cancel clears the selection and leaves edit mode.
            DeletePopupView contentView = new DeletePopupView(getActivity(), items) {
                @Override
                public void onCancelClick() {
                    // Each button dismisses the popup before it acts.
                    notifyDismiss();
                    clearSelection();
                    setEditMode(false, null);
                }

                @Override
                public void onOkClick() {
                    notifyDismiss();
                    deleteSelectedItems();
                    BaseAnalytics.collectOnclick(getContext(), "UF_ContentMenuDeleteOK", "ContentVideoList");
                }
            };
            contentView.setTitle(getResources().getString(com.ushasdit.badoink.player.R.string.content_edit_menu_delete));
            PopupPage popupPage = new PopupPage(contentView);
            DeviceUtils.showPopup(getActivity(), popupPage);
        } else {
            // With nothing selected the dialog is skipped and edit mode ends.
            setEditMode(false, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes what registerMediaListeners set up in onViewCreated.
        unregisterMediaListeners();
    }

    private void registerMediaListeners() {
        createMediaObserver();
        // notifyForDescendants is true, so changes to single video rows under the external video
        // URI also reach the observer.
        getContext().getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mediaObserver);

        mediaReceiver = new VideoWatchReceiver(this);

        IntentFilter filter = new IntentFilter("com.talnero.action.VIDEO_WATCH");
        getContext().registerReceiver(mediaReceiver, filter);
    }

    private void unregisterMediaListeners() {
        if (mediaObserver != null) {
            getContext().getContentResolver().unregisterContentObserver(mediaObserver);
            mediaObserver = null;
        }

        if (mediaReceiver != null) {
            getContext().unregisterReceiver(mediaReceiver);
        }
    }

    private void createMediaObserver() {
        Runnable task = new MediaRefreshTask(this);
        // One MediaRefreshTask instance is shared, so the observer can cancel its pending post
        // before posting it again.
        mediaObserver = new MediaChangeObserver(this, handler, task);
    }

    final boolean updateEmptyView() {
        boolean showing = false;
        // Returns true when the empty view is shown; a null adapter counts as not empty.
        if (adapter != null && adapter.isFoldersEmpty()) {
            pager.setVisibility(View.GONE);
            tabs.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            showing = true;
        } else {
            pager.setVisibility(View.VISIBLE);
            tabs.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        return showing;
    }

    private void applyRefreshEvent(int type, Object result) {
        // Type 0 enables auto refresh and type 1 disables it. Type 2 carries a List of folder ids and
        // enables auto refresh only when that list is non-empty. Other types are ignored.
        switch (type) {
            case 0:
                autoRefresh = true;
                break;
            case 1:
                autoRefresh = false;
                break;
            case 2:
                // The result is cast without a check, so type 2 needs a List of String or null.
                List<String> folderIds = (List<String>) result;
                if (folderIds != null && !folderIds.isEmpty()) {
                    refreshFolders(folderIds);
                    autoRefresh = true;
                }
                break;
        }
    }
}
