/*
 * Tests the list screens derived from BaseListActivity (history, favorites, search) against stored
 * items rather than a scan. video() creates a real file and a VideoDetailItem in
 * VideoDetailManager. open() launches a screen through BaseListActivity.start and waits for its
 * root item's children. rowOf, bar and topPopup lay out the list and find the title bar and the
 * topmost popup to click. Loading and filtering finish off the main thread, so settle polls while
 * draining the main looper. Menu taps pass a wall-clock double-tap guard, so repeated menu actions
 * sleep between them.
 */
package com.talnero.playit.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnero.playit.DeviceUtils;
import com.talnero.playit.StoreReset;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.play.PlayActivity;
import com.talnero.playit.widget.ActionBarView;
import com.ushasdit.badoink.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {
    /**
     * Milliseconds per hour, used to back-date play times.
     */
    private static final long HOUR = 3600_000L;
    private Application app;

    @Before
    public void setUp() {
        StoreReset.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** A stored video; played hoursAgo hours ago (none when negative), liked or not. */
    private VideoDetailItem video(String name, long hoursAgo, boolean liked) throws IOException {
        // A real file in the app's external files directory, so rename and delete act on something
        // the test can check with File.exists.
        File file = new File(app.getExternalFilesDir(null), name);
        file.createNewFile();
        VideoDetailItem item = new VideoDetailItem();
        item.fileName = name;
        item.filePath = file.getPath();
        // The id comes from the path's hash, so each distinct file gets its own id and the same
        // path always maps to the same one; the delete test looks the item up by it.
        item.id = "" + item.filePath.hashCode();
        item.albumId = 1;
        item.dateModified = file.lastModified();
        item.size = 1024;
        item.duration = 60000;
        VideoDetailManager store = VideoDetailManager.getInstance();
        // The item is saved first, so the following markAsRead and updateLike update an existing
        // entry.
        store.save(item);
        // 0 means played just now and any negative value means never played. For example 240 hours
        // puts the play ten days back.
        if (hoursAgo >= 0) {
            item.historyPlayTime = System.currentTimeMillis() - hoursAgo * HOUR;
            store.markAsRead(item);
        }
        if (liked) {
            item.liked = true;
            store.updateLike(item);
        }
        return item;
    }

    private static void settle(Callable<Boolean> done) throws Exception {
        // Up to 1000 rounds of 10 ms, about ten seconds. Each round drains the main looper so
        // results posted from worker threads are delivered before the condition is checked again.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never became true within the rounds.
        assertTrue(done.call());
    }

    /** Opens a list screen as the drawer and the search header do, and waits for its rows. */
    private <T extends BaseListActivity> T open(Class<T> type, VideoDetailItem root, int kind) throws Exception {
        // Robolectric records the started intent instead of launching it, so the test reads it
        // back and builds the activity itself.
        BaseListActivity.start(app, root, kind);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, which the layout and clicks in the helpers below need.
        final T screen = Robolectric.buildActivity(type, intent).setup().visible().get();
        // children stays null until the screen's load has finished and been delivered on the main
        // looper.
        settle(() -> screen.rootItem.children != null);
        return screen;
    }

    private static List<String> names(BaseListActivity screen) {
        List<String> names = new ArrayList<String>();
        // Reads the adapter's items, i.e. what the list shows and in that order.
        for (VideoDetailItem item : screen.contentView.getAdapter().getItems()) {
            names.add(item.fileName);
        }
        return names;
    }

    private static VideoDetailItem root(String title) {
        VideoDetailItem root = new VideoDetailItem();
        root.fileName = title;
        return root;
    }

    @Test
    public void historyListsTheLastWeeksPlaysNewestFirstAndClearAllEmptiesIt() throws Exception {
        video("old.mp4", 24 * 10, false);
        video("morning.mp4", 5, false);
        video("never.mp4", -1, false);
        video("now.mp4", 0, false);
        HistoryActivity screen = open(HistoryActivity.class, root("History"), 1);
        // old.mp4 (240 h ago) and never.mp4 are left out. The rest sort newest first: now.mp4 at 0
        // h before morning.mp4 at 5 h.
        assertEquals("[now.mp4, morning.mp4]", names(screen).toString());

        // On the history screen the bar's right button is clear-all, which opens the confirmation
        // dialog found next by its tag.
        bar(screen).getRightButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("HistoryActivity.showClearDialog");
        dialog.getView().findViewById(R.id.quit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        // With the history gone, the clear-all button is hidden as well.
        assertEquals(View.GONE, bar(screen).getRightButton().getVisibility());
        assertTrue(VideoDetailManager.getInstance().getHistory().isEmpty());
    }

    @Test
    public void anEmptyHistoryShowsItsEmptyViewWhoseButtonClosesTheScreen() throws Exception {
        video("never.mp4", -1, false);
        HistoryActivity screen = open(HistoryActivity.class, root("History"), 1);
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(app.getString(R.string.content_empty_history_list), screen.emptyMessage.getText().toString());
        // The empty view's button closes the screen.
        screen.emptyButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void favoritesListTheLikedVideosAndDropOneUnlikedElsewhere() throws Exception {
        video("liked.mp4", -1, true);
        video("plain.mp4", 3, false);
        video("loved.mp4", -1, true);
        // The kind passed to start picks the screen in these tests: 1 history, 2 favorites, 3
        // search.
        FavoriteActivity screen = open(FavoriteActivity.class, root("Favorite"), 2);
        List<String> shown = names(screen);
        assertEquals(2, shown.size());
        assertTrue(shown.contains("liked.mp4") && shown.contains("loved.mp4"));

        // the player's heart on the row's video, then back to the list
        VideoDetailItem row = screen.contentView.getAdapter().getItems().get(0);
        row.liked = !row.liked;
        VideoDetailManager.getInstance().updateLike(row);
        // Pausing and resuming stands in for returning from the player; the resumed screen
        // reloads, so the settle below waits for the row to vanish.
        screen.onPause();
        screen.onResume();
        settle(() -> names(screen).size() == 1);
        assertFalse(names(screen).contains(row.fileName));
    }

    @Test
    public void searchFiltersTheFolderByNameIgnoringCaseAndTheClearButtonEmptiesTheField() throws Exception {
        VideoDetailItem folder = root("Movies");
        folder.children = new ArrayList<VideoDetailItem>();
        folder.children.add(video("Beach Day.mp4", -1, false));
        folder.children.add(video("mountain.mp4", -1, false));
        folder.children.add(video("BEACH night.mkv", -1, false));
        // The search screen lists and filters the given folder's children, not the whole store.
        SearchActivity screen = open(SearchActivity.class, folder, 3);
        assertEquals(3, names(screen).size());

        bar(screen).getSearchEditText().setText("beach");
        settle(() -> names(screen).size() == 2);
        // "beach" matches both names regardless of case, and the matches keep the folder's order.
        assertEquals("[Beach Day.mp4, BEACH night.mkv]", names(screen).toString());

        // In search the right button clears the field, which restores all three children.
        bar(screen).getRightButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", bar(screen).getSearchEditText().getText().toString());
        assertEquals(3, names(screen).size());
    }

    @Test
    public void clearingTheSearchWhileItsFilterRunsKeepsTheWholeFolder() throws Exception {
        VideoDetailItem folder = root("Movies");
        folder.children = new ArrayList<VideoDetailItem>();
        folder.children.add(video("Beach Day.mp4", -1, false));
        folder.children.add(video("mountain.mp4", -1, false));
        SearchActivity screen = open(SearchActivity.class, folder, 3);

        bar(screen).getSearchEditText().setText("beach");
        // The sleep lets the worker finish filtering "beach" while its result still waits on the
        // main looper. Clearing the text afterwards must win over that stale result, so both
        // videos stay listed.
        Thread.sleep(300); // the filter ends on its worker; its result waits for the UI thread
        bar(screen).getSearchEditText().setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, names(screen).size());
    }

    @Test
    public void aRowPlaysTheListFromThatRow() throws Exception {
        video("first.mp4", 1, false);
        video("second.mp4", 2, false);
        HistoryActivity screen = open(HistoryActivity.class, root("History"), 1);
        // Rows run newest play first, so row 1 is second.mp4, played two hours ago.
        View row = rowOf(screen, 1);
        row.performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("play_video_position", -1));
        // The player gets the tapped row's position and the root's fileName as the play source.
        assertEquals("History", play.getStringExtra("play_source"));
    }

    @Test
    public void deleteFromTheItemMenuRemovesTheFileAndItsRowAndCancelLeavesEditMode() throws Exception {
        VideoDetailItem keep = video("keep.mp4", 1, false);
        VideoDetailItem gone = video("gone.mp4", 2, false);
        HistoryActivity screen = open(HistoryActivity.class, root("History"), 1);

        // the row's more icon, then the menu's delete row: edit mode with the row checked
        rowOf(screen, 1).findViewById(R.id.icon_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup menus = (ViewGroup) topPopup(screen).findViewById(R.id.menus);
        // Tag 4 is the delete entry of the row menu.
        menus.findViewWithTag(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.editMode);
        // Delete from the menu enters edit mode with only that row checked.
        assertEquals(1, screen.contentView.getAdapter().getCheckedItems().size());

        // Cancel in the delete popup leaves edit mode, keeps everything and gives back clear-all
        bar(screen).getRightButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete popup opened by the right button in edit mode is the topmost fragment with a
        // view.
        topPopup(screen).findViewById(R.id.quit_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.editMode);
        assertEquals(2, names(screen).size());
        assertEquals(View.VISIBLE, bar(screen).getRightButton().getVisibility());

        // again (past the double-tap guard), and OK deletes the file and its stored row
        pastTheDoubleTapGuard();
        rowOf(screen, 1).findViewById(R.id.icon_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        topPopup(screen).findViewById(R.id.menus).findViewWithTag(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        bar(screen).getRightButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK in the delete popup removes the checked row's file and its stored entry, and leaves
        // edit mode.
        topPopup(screen).findViewById(R.id.quit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.editMode);
        assertEquals("[keep.mp4]", names(screen).toString());
        assertFalse(new File(gone.filePath).exists());
        assertTrue(new File(keep.filePath).exists());
        // The store no longer knows the deleted id, while keep.mp4's file remains.
        assertEquals(null, VideoDetailManager.getInstance().get(gone.id));
    }

    /** ClickGuard times taps by the wall clock, which Robolectric's looper does not move. */
    private static void pastTheDoubleTapGuard() throws InterruptedException {
        // Real sleep, so the guard's wall clock moves past the previous tap before the next one.
        Thread.sleep(600);
    }

    /** Opens the row's menu and taps the row with the given tag (0 play ... 5 share). */
    private static View menuAction(BaseListActivity screen, int row, int action) {
        // Returns the popup the action opened, taken as the topmost fragment view once the looper
        // has run.
        rowOf(screen, row).findViewById(R.id.icon_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        topPopup(screen).findViewById(R.id.menus).findViewWithTag(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return topPopup(screen);
    }

    @Test
    public void theMenuShowsInfoMarksRenamesAndShares() throws Exception {
        VideoDetailItem item = video("beach.mp4", 1, false);
        HistoryActivity screen = open(HistoryActivity.class, root("History"), 1);

        // info: the detail rows of the file
        View info = menuAction(screen, 0, 1);
        assertEquals("beach.mp4", ((TextView) info.findViewById(R.id.dialog_title)).getText().toString());
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) info.findViewById(R.id.detail_recycleView);
        // The detail rows fill in asynchronously; the test waits for more than four of them.
        settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 4);
        info.findViewById(R.id.quit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // mark as unplayed: stored as new
        pastTheDoubleTapGuard();
        // Tag 2 opens the mark popup; checking unplayed and confirming makes the item new again
        // although it was played an hour ago.
        View mark = menuAction(screen, 0, 2);
        ((RadioButton) mark.findViewById(R.id.radiobtn_unplayed)).setChecked(true);
        mark.findViewById(R.id.quit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(VideoDetailManager.getInstance().isNew(item));

        // rename: the name without its extension, renamed keeping it, sent to the media scanner
        pastTheDoubleTapGuard();
        View rename = menuAction(screen, 0, 3);
        EditText edit = (EditText) rename.findViewById(R.id.edit);
        // The rename field starts with the name minus its extension, and the extension is kept on
        // rename, so "sunset" becomes sunset.mp4.
        assertEquals("beach", edit.getText().toString());
        edit.setText("sunset");
        rename.findViewById(R.id.quit_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File renamed = new File(new File(item.filePath).getParent(), "sunset.mp4");
        assertTrue(renamed.exists());
        // The shadow records each path passed to the media scanner, so this shows the renamed file
        // was sent for scanning.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(renamed.getPath()));

        // share: the apps taking a video; a tap sends the file to the chosen one
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("video/*").addCategory(Intent.CATEGORY_DEFAULT), app("com.example.chat"));
        pastTheDoubleTapGuard();
        // The fragment at index 1 is removed, and the looper is drained so the removal takes
        // effect before the share menu opens.
        Fragment page = screen.getSupportFragmentManager().getFragments().get(1);
        DeviceUtils.removeFragment(screen, page);
        shadowOf(Looper.getMainLooper()).idle();
        menuAction(screen, 0, 5);
        DialogFragment share = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("MenuOperator.ShareDialog");
        android.support.v7.widget.RecyclerView targets = (android.support.v7.widget.RecyclerView) share.getView().findViewById(R.id.share_view_recycle);
        targets.measure(0, 0);
        // RecyclerView creates view holders only during layout, so the target list is measured and
        // laid out before its first holder is fetched.
        targets.layout(0, 0, 480, 400);
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.chat", sent.getComponent().getPackageName());
        // The video is sent as a content URI, not a file URI.
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    /**
     * Fills the package name on both the activity info and its application info, so any code
     * reading either sees the same package.
     */
    private static android.content.pm.ResolveInfo app(String pkg) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Send";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        return info;
    }

    private static View rowOf(BaseListActivity screen, int index) {
        // The RecyclerView is the first child of contentView.
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) screen.contentView.getChildAt(0);
        // An exact 480x800 measure and layout makes the RecyclerView bind holders for the visible
        // rows; without it findViewHolderForAdapterPosition would find nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static ActionBarView bar(BaseListActivity screen) {
        return (ActionBarView) screen.findViewById(R.id.common_titlebar);
    }

    private static View topPopup(BaseListActivity screen) {
        // the last page with a view: Glide adds a headless fragment of its own for the thumbnails
        View top = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so the last fragment with a view is the
            // topmost popup.
            top = page.getView() != null ? page.getView() : top;
        }
        return top;
    }
}
