/*
 * Drives MainActivity from its launcher intent against real files written to Robolectric's
 * external storage, with each video's duration registered in ShadowMediaMetadataRetriever. The
 * helpers create videos, start the activity with the agreement preference already set, run the
 * main looper in short steps with real sleeps so worker threads can post back, and read tab
 * titles, page rows and visible texts after laying lists out by hand. setUp resets the stores
 * before each test. The tests follow the numbered sections: startup, agreement, folder tabs,
 * paging and search, overflow menu, media refresh, playing, edit-mode delete, the drawer, and back
 * and camera.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talnero.playit.content.video.VideoListView;
import com.talnero.playit.main.MainActivity;
import com.talnero.playit.widget.CustomViewPager;
import com.talnero.playit.widget.HorizontalTabView;
import com.ushasdit.badoink.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The main screen's jobs, run through MainActivity as the app starts it, on small video files
 * made in the test's storage folder.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;
    private File storage;
    /**
     * Set by start(); find() and most of the helpers read it, so start or startWithVideos must run
     * first in every test.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
        // Runs before each test; assertions such as a start count of 1 count only what happened
        // since this reset.
        StoreReset.reset();
    }

    // ---- helpers ----

    private File video(String folder, String name, long durationMs) throws Exception {
        // Creates the folder under external storage, for example Movies/alpha.mp4, and writes a
        // few fixed bytes so the file is not empty.
        File dir = new File(storage, folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The duration is keyed by the absolute path; rows show it formatted, so 125000 ms for
        // beta.mp4 appears as 02:05.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file;
    }

    private MainActivity start(boolean agreed) throws Exception {
        // Stored before launch: true leads to a splash with the start button hidden, false to one
        // that waits for the start button.
        AppPreferences.setAgreeUserProtocol(app, agreed);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return activity;
    }

    /** Runs the UI thread (and lets the worker threads finish) until the condition holds. */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 30 s of wall time; each pass advances the looper 100 ms and sleeps 10 ms
        // so background threads can finish and post.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    private void settle() throws Exception {
        // Ten rounds of 100 ms looper time with 20 ms real sleeps, one simulated second, for steps
        // that have no condition to wait on.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    /**
     * Returns an empty list while the tabs are missing or hidden, as before a scan ends, so
     * waitFor can keep polling; titles are upper-cased so checks read like MOVIES(2).
     */
    private List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        HorizontalTabView tabs = find(R.id.tabs);
        if (tabs == null || tabs.getVisibility() != View.VISIBLE) {
            return titles;
        }
        LinearLayout container = HorizontalTabView.getTabsContainer(tabs);
        for (int i = 0; i < container.getChildCount(); i++) {
            for (String text : texts(container.getChildAt(i))) {
                titles.add(text.toUpperCase());
            }
        }
        return titles;
    }

    /**
     * Collects non-empty texts depth-first in child order and skips any subtree whose root is not
     * VISIBLE.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private VideoListView currentPage() {
        CustomViewPager pager = find(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Pager children are matched to the current item through their Integer tag, which is
            // compared with the page index.
            if (child instanceof VideoListView && (Integer) child.getTag() == pager.getCurrentItem()) {
                return (VideoListView) child;
            }
        }
        return null;
    }

    private RecyclerView list(VideoListView page) {
        // Assumes the page's first child is its RecyclerView.
        return (RecyclerView) page.getChildAt(0);
    }

    /** The row views of the current page, search header left out. */
    private List<View> rows() {
        List<View> rows = new ArrayList<>();
        RecyclerView list = layOut(list(currentPage()));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only video rows contain icon_more, which is how the search header row is left out.
            if (row.findViewById(R.id.icon_more) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static RecyclerView layOut(RecyclerView list) {
        // Laid out at 720x1280 so RecyclerView binds every row of these short lists.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private MainActivity startWithVideos() throws Exception {
        video("Movies", "alpha.mp4", 60000);
        video("Movies", "beta.mp4", 125000);
        video("Camera", "gamma.mp4", 30000);
        start(true);
        // Three tabs mean the scan has finished: ALL plus one each for Movies and Camera.
        waitFor(() -> tabTitles().size() == 3);
        return activity;
    }

    private static void click(View view) throws Exception {
        // ClickGuard drops a second tap on a view within 500 ms of the wall clock
        Object last = view.getTag(R.id.tag_click_time);
        // Waits until at least 600 ms have passed since the view's last recorded tap, or 5 ms if
        // it has none; a tap stored 200 ms ago gives a 400 ms sleep.
        Thread.sleep(last == null ? 5 : Math.max(5, 600 - (System.currentTimeMillis() - (Long) last)));
        view.performClick();
    }

    // ---- 1. start ----

    @Test
    public void firstStartStoresTimesAndAsksForTheLauncherShortcut() throws Exception {
        start(true);
        assertTrue(AppPreferences.getFirstStartupTime(app) > 0);
        // The count of 1 relies on the reset in setUp; the shortcut request appears as a broadcast
        // with the launcher's install-shortcut action.
        assertEquals(1, AppPreferences.getStartAppCount());
        boolean shortcut = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            shortcut |= "com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction());
        }
        assertTrue(shortcut);
    }

    // ---- 2. agreement ----

    @Test
    public void agreementCheckboxGatesStartAndStartStoresTheAgreement() throws Exception {
        start(false);
        View flash = find(R.id.flash_view);
        View startButton = find(R.id.main_flash_agree_and_start);
        View checkbox = find(R.id.main_flash_protocol_checkbox);
        // The start button begins enabled; one checkbox click disables it and a second enables it
        // again.
        assertTrue(startButton.isEnabled());
        checkbox.performClick();
        assertFalse(startButton.isEnabled());
        checkbox.performClick();
        assertTrue(startButton.isEnabled());

        find(R.id.agreement_serve).performClick();
        // Each agreement link must start some activity; which one is not checked.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        find(R.id.agreement_secret).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        settle();
        // After a second of looper time the splash is still up, so without the agreement it waits
        // for the start button.
        assertEquals(View.VISIBLE, flash.getVisibility());
        startButton.performClick();
        assertTrue(AppPreferences.hasAgreeUserProtocol(app));
        // The agreement is stored as soon as start is tapped, but the splash may take more looper
        // time to go, hence waitFor.
        waitFor(() -> flash.getVisibility() == View.GONE);
    }

    @Test
    public void laterStartsLeaveTheSplashByThemselves() throws Exception {
        start(true);
        View flash = find(R.id.flash_view);
        // With the agreement already stored, the start button is INVISIBLE and the splash goes
        // away with no tap.
        assertEquals(View.INVISIBLE, find(R.id.main_flash_agree_and_start).getVisibility());
        waitFor(() -> flash.getVisibility() == View.GONE);
    }

    // ---- 3. folders ----

    @Test
    public void scanShowsAllTabAndOneTabPerFolderWithTheirVideos() throws Exception {
        startWithVideos();
        List<String> tabs = tabTitles();
        // The All tab comes first with the total count; the order of the folder tabs is not fixed
        // here, so contains is used.
        assertEquals("ALL(3)", tabs.get(0));
        assertTrue(tabs.toString(), tabs.contains("MOVIES(2)") && tabs.contains("CAMERA(1)"));
        // The first page is All, so all three videos are rows, and beta's 125000 ms shows as
        // 02:05.
        assertEquals(3, rows().size());
        List<String> shown = texts(currentPage());
        assertTrue(shown.toString(), shown.contains("beta.mp4") && shown.contains("02:05"));
        assertEquals(View.GONE, find(R.id.emptyView).getVisibility());
    }

    @Test
    public void noVideosShowsTheEmptyViewWithItsCameraButton() throws Exception {
        start(true);
        // With no videos the empty view shows and the pager is GONE.
        waitFor(() -> find(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, find(R.id.camera).getVisibility());
        assertEquals(View.GONE, find(R.id.pager).getVisibility());
    }

    // ---- 4. switch folder, search ----

    @Test
    public void tabAndSwipeSwitchTheFolderPage() throws Exception {
        startWithVideos();
        HorizontalTabView tabs = find(R.id.tabs);
        click(HorizontalTabView.getTabsContainer(tabs).getChildAt(1));
        settle();
        CustomViewPager pager = find(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        // Tab 1 may be Movies or Camera, so the count is derived: 2 rows if it is Movies, else 1,
        // and page 2 holds the other 3 - movies.
        int movies = tabTitles().get(1).startsWith("MOVIES") ? 2 : 1;
        assertEquals(movies, rows().size());
        // Changing the pager's item, as a swipe does, moves to page 2.
        pager.setCurrentItem(2);
        settle();
        assertEquals(3 - movies, rows().size());
    }

    @Test
    public void searchHeaderOpensSearchOverThePageItems() throws Exception {
        startWithVideos();
        // Clicking the page's search header starts SearchActivity.
        click(VideoListView.getSearchHead(currentPage()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("SearchActivity"));
    }

    // ---- 5. overflow menu ----

    private void pickOverflowRow(int index) throws Exception {
        // The overflow menu is the app's latest PopupWindow; its menu_linear children are picked
        // by index.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull(popup);
        LinearLayout rows = popup.getContentView().findViewById(R.id.menu_linear);
        click(rows.getChildAt(index));
        settle();
    }

    @Test
    public void overflowSortsByDurationAndSwitchesToGridAndRemembersBoth() throws Exception {
        startWithVideos();
        click(find(R.id.more));
        // Row 0 of the overflow opens the sort popup and row 1 of that popup sorts by duration,
        // stored as sort type 4; the order beta (125 s), alpha (60 s), gamma (30 s) is longest
        // first.
        pickOverflowRow(0);
        pickOverflowRow(1);
        assertEquals(4, AppPreferences.getMainPageSortType());
        List<String> shown = texts(currentPage());
        assertTrue(shown.toString(), shown.indexOf("beta.mp4") < shown.indexOf("alpha.mp4")
                && shown.indexOf("alpha.mp4") < shown.indexOf("gamma.mp4"));

        click(find(R.id.more));
        // Row 1 of the overflow itself switches to the grid, stored as layout type 1 and applied
        // as a GridLayoutManager.
        pickOverflowRow(1);
        assertEquals(1, AppPreferences.getMainPageLayoutType());
        assertTrue(list(currentPage()).getLayoutManager() instanceof GridLayoutManager);
    }

    // ---- 6. refresh ----

    @Test
    public void mediaStoreChangeAddsTheNewFolderOnce() throws Exception {
        startWithVideos();
        video("Downloads", "delta.mp4", 1000);
        // Notifying the video content URI tells the app about the new file; 6 s of looper time
        // lets any delayed rescan run.
        app.getContentResolver().notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor(() -> tabTitles().contains("DOWNLOADS(1)"));
        settle();
        // Exactly four tabs after settling shows Downloads was added once and not twice.
        assertEquals(4, tabTitles().size());
    }

    @Test
    public void aRecreatedMainViewListensOnceForMediaChanges() throws Exception {
        start(true);
        settle();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment main = fragments.findFragmentById(R.id.main_view);
        // After detach and attach recreate the fragment's view, exactly one media observer and one
        // VIDEO_WATCH receiver must remain registered.
        fragments.beginTransaction().detach(main).commitNow();
        fragments.beginTransaction().attach(main).commitNow();
        settle();
        assertEquals(1, shadowOf(app.getContentResolver())
                .getContentObservers(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("com.talnero.action.VIDEO_WATCH")).size());
    }

    // ---- 7. play ----

    @Test
    public void rowOpensThePlayerAtThatRowAndPlayAllAtTheLastPlayed() throws Exception {
        startWithVideos();
        List<View> rows = rows();
        // Row 1 starts PlayActivity at position 1, with all three items passed through AppContext
        // under the key held in play_video_items.
        click(rows.get(1));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertTrue(play.getComponent().getClassName().endsWith("PlayActivity"));
        assertEquals(1, play.getIntExtra("play_video_position", -1));
        List<?> items = (List<?>) AppContext.getObject(play.getStringExtra("play_video_items"));
        assertEquals(3, items.size());

        VideoDetailItem last = (VideoDetailItem) items.get(2);
        // Marking the third item as last played makes Play All start at that item's index in its
        // queue.
        AppPreferences.setLastPlayVideoId(last.getId());
        click(find(R.id.play_all));
        play = shadowOf(activity).getNextStartedActivity();
        List<?> all = (List<?>) AppContext.getObject(play.getStringExtra("play_video_items"));
        int index = play.getIntExtra("play_video_position", -1);
        assertEquals(last.getId(), ((VideoDetailItem) all.get(index)).getId());
    }

    // ---- 8. item menu, edit mode, delete ----

    private void deleteFromItemMenu(View row) throws Exception {
        // Opens the row's item menu; its six entries are told apart by Integer tags, and tag 4 is
        // the one clicked for delete.
        click(row.findViewById(R.id.icon_more));
        settle();
        LinearLayout menus = activity.getWindow().getDecorView().findViewById(R.id.menus);
        assertEquals(6, menus.getChildCount());
        for (int i = 0; i < menus.getChildCount(); i++) {
            if ((Integer) menus.getChildAt(i).getTag() == 4) {
                click(menus.getChildAt(i));
            }
        }
        settle();
    }

    @Test
    public void itemMenuDeleteEntersEditModeAndOkDeletesTheCheckedFiles() throws Exception {
        File camera = new File(storage, "Camera/gamma.mp4");
        startWithVideos();
        HorizontalTabView tabs = find(R.id.tabs);
        // The Camera tab is found by its title, since tab order is not fixed; it holds only
        // gamma.mp4.
        int cameraTab = tabTitles().indexOf("CAMERA(1)");
        click(HorizontalTabView.getTabsContainer(tabs).getChildAt(cameraTab));
        settle();
        deleteFromItemMenu(rows().get(0));
        TextView title = find(R.id.title);
        // Delete from the item menu enters edit mode with that row already checked.
        assertEquals("1 selected", title.getText().toString());
        click(rows().get(0));
        // Clicking the checked row unchecks it, leaving no count in the title.
        assertEquals("", title.getText().toString().replace(" selected", "").trim());
        Thread.sleep(550); // a second tap within 500 ms is dropped as a double tap
        click(rows().get(0));
        assertEquals("1 selected", title.getText().toString());

        // right_button is the bar's delete and quit_ok confirms it; then the Camera tab goes away
        // and gamma.mp4 is removed from disk.
        click(find(R.id.right_button));
        settle();
        click(activity.getWindow().getDecorView().findViewById(R.id.quit_ok));
        waitFor(() -> !tabTitles().contains("CAMERA(1)"));
        assertFalse(camera.exists());
        assertTrue(new File(storage, "Movies/alpha.mp4").exists());
        assertEquals("ALL(2)", tabTitles().get(0));
    }

    @Test
    public void cancelAndTheCloseButtonLeaveEditModeKeepingTheFiles() throws Exception {
        startWithVideos();
        deleteFromItemMenu(rows().get(0));
        click(find(R.id.right_button));
        settle();
        click(activity.getWindow().getDecorView().findViewById(R.id.quit_cancel));
        settle();
        // Cancel in the dialog leaves edit mode, so the title is empty.
        assertEquals("", ((TextView) find(R.id.title)).getText().toString());

        deleteFromItemMenu(rows().get(0));
        // left_button also leaves edit mode; all three files and the ALL(3) count remain.
        click(find(R.id.left_button));
        settle();
        assertEquals("", ((TextView) find(R.id.title)).getText().toString());
        assertEquals(3, rows().size());
        assertEquals("ALL(3)", tabTitles().get(0));
    }

    /** The row's menu -> Delete -> the bar's delete -> OK, then waits for the tab titles to change. */
    private void deleteRow(View row) throws Exception {
        List<String> before = tabTitles();
        deleteFromItemMenu(row);
        click(find(R.id.right_button));
        settle();
        click(activity.getWindow().getDecorView().findViewById(R.id.quit_ok));
        // Waits until the tab titles differ from before, a sign that the delete and rescan have
        // finished.
        waitFor(() -> !tabTitles().equals(before));
        settle();
    }

    private View rowShowing(String name) {
        for (View row : rows()) {
            if (texts(row).contains(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    @Test
    public void deleteWithDeleteSubtitleFilesOnAlsoDeletesTheVideosSubtitles() throws Exception {
        // With the flag on, deleting gamma.mp4 also removes gamma.srt and gamma.vtt, while
        // gamma.txt and Movies/alpha.srt must stay: only subtitle files with the video's name in
        // its folder go.
        FeatureFlags.setDeleteSub(true);
        File srt = new File(storage, "Camera/gamma.srt");
        File vtt = new File(storage, "Camera/gamma.vtt");
        File notes = new File(storage, "Camera/gamma.txt");
        File other = new File(storage, "Movies/alpha.srt");
        startWithVideos();
        // Created after start, in folders the scan has already listed.
        for (File file : new File[]{srt, vtt, notes, other}) {
            file.createNewFile();
        }
        deleteRow(rowShowing("gamma.mp4"));
        assertFalse(new File(storage, "Camera/gamma.mp4").exists());
        assertFalse(srt.exists() || vtt.exists());
        assertTrue(notes.exists() && other.exists());
    }

    @Test
    public void deletingOneVideoOfAFolderThatKeepsOthersUpdatesTheAllTabAndPlayAll() throws Exception {
        startWithVideos();
        // beta.mp4 leaves alpha.mp4 in Movies, so its tab remains as MOVIES(1), and both the All
        // count and the Play All queue drop to 2.
        deleteRow(rowShowing("beta.mp4"));
        assertTrue(tabTitles().toString(), tabTitles().contains("MOVIES(1)"));
        assertEquals("ALL(2)", tabTitles().get(0));
        assertFalse(texts(currentPage()).contains("beta.mp4"));
        click(find(R.id.play_all));
        Intent play = shadowOf(activity).getNextStartedActivity();
        List<?> queued = (List<?>) AppContext.getObject(play.getStringExtra("play_video_items"));
        assertEquals(2, queued.size());
    }

    @Test
    public void itemMenuInfoShowsEveryDetailRowOfANeverPlayedVideo() throws Exception {
        startWithVideos();
        click(rows().get(0).findViewById(R.id.icon_more));
        settle();
        LinearLayout menus = activity.getWindow().getDecorView().findViewById(R.id.menus);
        // Tag 1 in the item menu opens the info view.
        click(menus.findViewWithTag(1));
        settle();
        RecyclerView details = activity.getWindow().getDecorView().findViewById(R.id.detail_recycleView);
        waitFor(() -> details.getAdapter() != null);
        // A video that was never played shows 12 detail rows, read once the list's adapter has
        // been set.
        assertEquals(12, details.getAdapter().getItemCount());
    }

    @Test
    public void refreshedAndDeletedRowsUnderTheSearchHeaderAreTheOnesThatChange() throws Exception {
        // a folder page as the pager makes it, header on, before its first measure
        VideoDetailItem folder = new VideoDetailItem();
        // The folder item and its three children are built directly, with no scan, so only the
        // adapter's updates are tested.
        folder.children = new ArrayList<>();
        for (String name : new String[]{"alpha.mp4", "beta.mp4", "gamma.mp4"}) {
            VideoDetailItem item = new VideoDetailItem();
            item.id = item.fileName = name;
            item.filePath = new File(storage, name).getPath();
            item.duration = 60000;
            folder.children.add(item);
        }
        VideoListView page = new VideoListView(app);
        // The third argument turns the search header on, and it takes adapter position 0 ahead of
        // the children.
        page.setData(folder, 0, true);
        ContentVideoAdapter adapter = page.getAdapter();
        RecyclerView list = layOut(list(page));

        VideoDetailItem renamed = adapter.getItems().get(0);
        renamed.fileName = "renamed.mp4";
        // refreshItem redraws the row of an item whose name was changed in place.
        adapter.refreshItem(renamed);
        // another object with beta's id deletes beta's row and keeps the header above the rest
        VideoDetailItem beta = new VideoDetailItem();
        beta.id = "beta.mp4";
        adapter.deleteItem(beta);
        layOut(list);
        // The header plus two remaining children gives 3; position 1 shows the renamed item and
        // position 2 gamma, so neither update was thrown off by the header's offset.
        assertEquals(3, adapter.getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof SearchHeadViewHolder);
        assertEquals("[renamed.mp4, 01:00]", texts(list.findViewHolderForAdapterPosition(1).itemView).toString());
        assertEquals("[gamma.mp4, 01:00]", texts(list.findViewHolderForAdapterPosition(2).itemView).toString());
    }

    // ---- 9. drawer ----

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        start(true);
        settle();
        // Indexed by drawer row; null rows are skipped, and each other row is opened in turn and
        // its started activity checked.
        String[] expected = {"PlaysetActivity", "SubsetActivitity", "HistoryActivity", "FavoriteActivity",
                "InviteActivity", null, null, "RegularSetActivity", "AboutActivity"};
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] == null) {
                continue;
            }
            // left_button opens the drawer again before each pick.
            click(find(R.id.left_button));
            settle();
            RecyclerView navi = find(R.id.navi_list);
            // The navigation list is laid out at 560x1280 so every row is bound before
            // getChildAt(i).
            navi.measure(View.MeasureSpec.makeMeasureSpec(560, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            navi.layout(0, 0, 560, 1280);
            click(navi.getChildAt(i).findViewById(R.id.navi_content));
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(expected[i], next);
            assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith(expected[i]));
        }
    }

    // ---- 10. back, camera ----

    @Test
    public void firstBackShowsTheQuitTipAndASecondLeaves() throws Exception {
        start(true);
        settle();
        // The first back shows the quit tip and keeps the activity; the second back finishes it.
        pressBack();
        assertEquals(app.getString(R.string.main_back_to_quit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    private void pressBack() {
        // Sends both a down and an up event, as a real key press does.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void cameraButtonShowsItsErrorWhenNothingRecords() throws Exception {
        // checkActivities(true) makes Robolectric fail a start with no matching activity, so the
        // camera button, with nothing to record, shows its error toast.
        shadowOf(app).checkActivities(true);
        start(true);
        waitFor(() -> find(R.id.emptyView).getVisibility() == View.VISIBLE);
        click(find(R.id.camera));
        assertEquals(app.getString(R.string.camera_show_error), ShadowToast.getTextOfLatestToast());
    }
}
