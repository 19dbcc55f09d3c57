/*
 * Subclasses supply a screen name and a loadItems() that reload() runs on a TaskRunner background
 * task; the callback stores the result as rootItem.children, and showItems() then switches between
 * the list and the empty view. start() does not put the root item in the intent; it parks it in
 * AppContext and passes the returned key, which onCreate uses to fetch it back. A row tap plays
 * the adapter's items from that row, and the row menu can either reload the list or enter edit
 * mode. In edit mode the right title button asks to delete the checked rows. Deleting a row
 * removes its file, its stored record and the row itself. onCreate finds every view before
 * setupToolbar, setupEmptyView and reload run, because those steps use the views.
 */
package com.talnero.playit.content.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnero.playit.BaseAnalytics;
import com.talnero.playit.AppContext;
import com.talnero.playit.AppPreferences;
import com.talnero.playit.BackgroundTask;
import com.talnero.playit.DeviceUtils;
import com.talnero.playit.MediaItem;
import com.talnero.playit.MenuCallback;
import com.talnero.playit.MenuOperator;
import com.talnero.playit.PlaylistItem;
import com.talnero.playit.PopupPage;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.TitlebarActivity;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.VideoItemListener;
import com.talnero.playit.content.video.VideoListView;
import com.talnero.playit.edit.popupview.DeletePopupView;
import com.talnero.playit.edit.popupview.MenuPopupView;
import com.talnero.playit.play.PlayActivity;
import com.talnero.playit.widget.ActionBarView;
import com.ushasdit.badoink.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of videos under a title bar (History, Favorite, Search): loads its items off the UI
 * thread, plays a row, opens a row's menu, and deletes the rows checked in edit mode.
 */
public abstract class BaseListActivity extends TitlebarActivity implements VideoItemListener {
    /**
     * Indexed by start()'s type argument, so only 1 to 3 name a screen; index 0 holds no class,
     * and any type above 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] TYPES = {null, HistoryActivity.class, FavoriteActivity.class, SearchActivity.class};

    /**
     * Its fileName is the title, and after each load its children are the rows shown; showItems()
     * hands the whole item to the list view.
     */
    protected VideoDetailItem rootItem;
    /**
     * Decides whether the left button leaves edit mode or closes the screen, and whether the right
     * button may open the delete dialog.
     */
    protected boolean editMode;
    protected VideoListView contentView;
    protected View emptyView;
    protected ImageView emptyIcon;
    protected TextView emptyTitle;
    protected TextView emptyMessage;
    protected TextView emptyButton;
    /**
     * Set in onCreate to the same object as titleBar.
     */
    protected ActionBarView editController;

    /**
     * Type 1 opens History, 2 Favorite and 3 Search; root carries the title and, for a search, the
     * items searched.
     */
    public static void start(Context context, VideoDetailItem root, int type) {
        // For example, type 2 builds an intent for FavoriteActivity.
        Intent intent = new Intent(context, TYPES[type]);
        intent.putExtra("content_root", AppContext.putObject(root));
        // Starting an activity from a context that is not an Activity, such as a service, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void deleteSelectedItems(BaseListActivity activity) {
        activity.deleteSelected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_load_activity);
        // A missing key or a missing object gives null; the fallback is an empty root, whose title
        // shows as "" and whose children are filled in by the first load.
        rootItem = (VideoDetailItem) AppContext.getObject(getIntent().getStringExtra("content_root"));
        if (rootItem == null) {
            rootItem = new VideoDetailItem();
        }
        editController = titleBar;
        contentView = (VideoListView) findViewById(R.id.video_content);
        emptyView = findViewById(R.id.emptyView);
        emptyIcon = (ImageView) findViewById(R.id.empty_icon);
        emptyTitle = (TextView) findViewById(R.id.empty_title);
        emptyMessage = (TextView) findViewById(R.id.empty_content);
        emptyButton = (TextView) findViewById(R.id.empty_bt);
        // This activity receives row clicks, menu clicks and selection changes through
        // VideoItemListener.
        contentView.setListener(this);
        setupToolbar();
        setupEmptyView();
        reload(false);
    }

    protected void setupToolbar() {
        titleBar.setNormalMode();
        showTitle(rootItem.fileName == null ? "" : rootItem.fileName);
    }

    protected void setupEmptyView() {
    }

    /**
     * Passed to PlayActivity, MenuOperator and every analytics event this screen sends.
     */
    protected abstract String getScreenName();

    /**
     * Runs off the UI thread.
     */
    protected abstract List<VideoDetailItem> loadItems();

    /**
     * A title-bar button was pressed; true when the screen handled it.
     */
    protected boolean onTitleButtonClick(View view) {
        return false;
    }

    protected void hideClearButton() {
    }

    /**
     * checked is the row to start checked (as passed from the row menu) or null. updateItems runs
     * before the title is set, because the count in the title is read from the adapter after the
     * update.
     */
    protected void setEditMode(boolean edit, VideoDetailItem checked) {
        editMode = edit;
        if (edit) {
            titleBar.setEditMode();
        } else {
            titleBar.exitEditMode();
        }
        contentView.updateItems(edit, checked);
        if (edit) {
            titleBar.setTitle(getString(R.string.content_item_select_count, contentView.getAdapter().getCheckedItems().size() + ""));
        } else {
            titleBar.setTitle(rootItem.fileName == null ? "" : rootItem.fileName);
        }
    }

    /**
     * The callback replaces children with a fresh copy, so the removals in deleteSelected change
     * only that copy and not the list that loadItems returned.
     */
    protected void reload(boolean force) {
        TaskRunner.execute(new BackgroundTask() {
            List<VideoDetailItem> items;

            @Override
            public void execute() {
                items = loadItems();
            }

            @Override
            public void callback(Exception e) {
                // A null result becomes an empty list, which leads showItems to show the empty
                // view.
                rootItem.children = new ArrayList<VideoDetailItem>(items == null ? new ArrayList<VideoDetailItem>() : items);
                showItems();
            }
        });
    }

    private void showItems() {
        boolean empty = rootItem.children.isEmpty();
        // The layout type is read from preferences on every call, so a changed preference applies
        // at the next load or delete.
        contentView.setData(rootItem, AppPreferences.getMainPageLayoutType());
        contentView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            hideClearButton();
        }
    }

    @Override
    public void onRightButtonClick() {
        // The subclass gets the first chance at the button; only when it declines and edit mode is
        // on does the delete dialog open.
        if (!onTitleButtonClick(titleBar.getRightButton()) && editMode) {
            showDeleteDialog();
        }
    }

    @Override
    public void onLeftButtonClick() {
        if (editMode) {
            setEditMode(false, null);
        } else {
            finish();
        }
    }

    @Override
    public void onItemClick(VideoDetailItem item) {
        // The playlist is a copy of the adapter's rows. indexOf uses equals and returns -1 when
        // the tapped item is not in that list.
        List<PlaylistItem> items = new ArrayList<PlaylistItem>(contentView.getAdapter().getItems());
        PlayActivity.start(this, items, items.indexOf(item), getScreenName());
    }

    @Override
    public void onItemMenuClick(final VideoDetailItem item) {
        final MenuPopupView menuView = new MenuPopupView(this, new MenuOperator(contentView.getAdapter().getItems(), getScreenName()), item);
        menuView.setTitle(item.fileName);
        PopupPage popupPage = new PopupPage(menuView);
        popupPage.setCallback(new MenuCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onConfirm() {
                // After the menu confirms, state 3 reloads the list and state 4 enters edit mode
                // with the menu's item checked; any other state changes nothing here.
                if (menuView.getVideoState() == 3) {
                    reload(true);
                } else if (menuView.getVideoState() == 4) {
                    setEditMode(true, menuView.getMediaItem());
                }
            }

            @Override
            public void onDismiss() {
            }
        });
        DeviceUtils.showPopup(this, popupPage);
        BaseAnalytics.collectOnclick(this, "UF_ContentClickMore", getScreenName());
    }

    @Override
    public void onSelectionChanged(List<String> checkedIds) {
        // A null or empty list puts "" in place of the count.
        titleBar.setTitle(getString(R.string.content_item_select_count,
                (checkedIds != null && !checkedIds.isEmpty() ? checkedIds.size() : "")));
    }

    private void showDeleteDialog() {
        List<VideoDetailItem> items = contentView.getAdapter().getCheckedItems();
        // With nothing checked, the screen just leaves edit mode without a dialog.
        if (items.isEmpty()) {
            setEditMode(false, null);
            return;
        }
        DeletePopupView popupView = new DeletePopupView(this, items) {
            @Override
            public void onCancelClick() {
                // Cancel closes the popup and also leaves edit mode, dropping the checks.
                notifyDismiss();
                setEditMode(false, null);
            }

            @Override
            public void onOkClick() {
                // Dismisses before deleting. The event is logged with the activity's screen name.
                notifyDismiss();
                BaseListActivity.deleteSelectedItems(BaseListActivity.this);
                BaseAnalytics.collectOnclick(getContext(), "UF_ContentMenuDeleteOK", getScreenName());
            }
        };
        popupView.setTitle(getString(R.string.content_edit_menu_delete));
        DeviceUtils.showPopup(this, new PopupPage(popupView));
    }

    private void deleteSelected() {
        // For each checked row, this deletes the file at filePath, then the stored record, then
        // the row in children. After that it leaves edit mode and redraws, and an emptied list
        // shows the empty view.
        for (VideoDetailItem item : contentView.getAdapter().getCheckedItems()) {
            MediaItem.fromPath(item.filePath).delete();
            VideoDetailManager.getInstance().delete(item);
            rootItem.children.remove(item);
        }
        setEditMode(false, null);
        showItems();
    }
}
