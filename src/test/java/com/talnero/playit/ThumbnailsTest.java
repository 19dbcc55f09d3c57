/*
 * Checks video thumbnails in the main adapter and the playlist adapter against frames the shadow
 * metadata retriever serves for empty files in the cache folder. video creates a file and
 * registers a one-colour 32 by 18 frame for it, setFrame replaces that frame, and frameShown
 * alternates main-looper drains with short sleeps until an image view holds a bitmap 32 pixels
 * wide. The tests cover the placeholder shown before the frame, a recycled playlist row never
 * taking a stale frame, a cached frame kept, cleared from settings or not cached at all, and a
 * fresh frame after the main screen is finished and destroyed.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talnero.playit.main.MainActivity;
import com.talnero.playit.settings.regular.RegularSetActivity;
import com.ushasdit.badoink.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** Video thumbnails: frames of the files, placeholders, recycled rows, the cache and its settings. */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void videoFilesAreNoImages() {
        // With invalid image data disallowed, the shadow bitmap factory produces no bitmap for the
        // empty files, so any frame shown has to come from the retriever.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    /** A file in a temp folder whose first frame (as the retriever gives it) is one colour. */
    private VideoDetailItem video(String name, int color) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // The file is created empty; the test never writes to it and registers the frame by its
        // path.
        new FileOutputStream(file).close();
        VideoDetailItem item = new VideoDetailItem();
        item.filePath = file.getAbsolutePath();
        item.fileName = name;
        setFrame(item, color);
        return item;
    }

    private static Bitmap setFrame(VideoDetailItem item, int color) {
        // The 32-pixel width is what frameShown waits for, which tells a video frame apart from
        // the placeholder.
        Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        // Registered at time 1 for this path; the cache tests call this again for the same path to
        // change what the retriever returns.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(item.filePath), 1, frame);
        return frame;
    }

    /** Runs the loader's work until the view shows a video frame; returns that frame. */
    private static Bitmap frameShown(ImageView view) throws InterruptedException {
        // Each round drains the main looper and then sleeps 50 ms, for up to about five seconds
        // before failing.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable d = view.getDrawable();
            if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 32) {
                return ((BitmapDrawable) d).getBitmap();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no frame shown");
    }

    private static boolean showsPlaceholder(ImageView view) {
        // Compares the resource id the drawable was created from with the default video image.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.common_video_default_img;
    }

    /** A row of the main list (viewType 0) or grid (1) bound to the item; its thumbnail view. */
    private ImageView mainRow(VideoDetailItem item, int viewType) {
        // A new adapter on every call, so a second mainRow for the same item cannot reuse an
        // earlier row's image.
        ContentVideoAdapter adapter = new ContentVideoAdapter(app);
        adapter.setViewType(viewType);
        adapter.setItems(new ArrayList<>(Arrays.asList(item)));
        // The holder is created under a new FrameLayout and bound to position 0 directly, without
        // a RecyclerView around it.
        ContentViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), viewType);
        adapter.onBindViewHolder(row, 0);
        return row.thumbnailView;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainListAndGridRowsShowTheVideosFrameOverThePlaceholder() throws Exception {
        VideoDetailItem item = video("main.mp4", Color.RED);
        ImageView listThumb = mainRow(item, 0);
        ImageView gridThumb = mainRow(item, 1);
        // Right after binding, before any drain, the list row must show the placeholder.
        assertTrue(showsPlaceholder(listThumb));
        assertEquals(Color.RED, frameShown(listThumb).getPixel(0, 0));
        assertEquals(Color.RED, frameShown(gridThumb).getPixel(0, 0));
    }

    @Test
    public void playlistRowShowsItsOwnFrameAndARecycledRowNeverAnother() throws Exception {
        VideoDetailItem a = video("a.mp4", Color.RED);
        VideoDetailItem b = video("b.mp4", Color.BLUE);
        VideoDetailItem noFrame = new VideoDetailItem();
        // No frame is registered for this path and the file is never created.
        noFrame.filePath = new File(app.getCacheDir(), "broken.mp4").getAbsolutePath();
        PlaylistAdapter adapter = new PlaylistAdapter(app, Arrays.<PlaylistItem>asList(a, b, noFrame), 0);
        FrameLayout parent = new FrameLayout(app);
        PlaylistViewHolder row = (PlaylistViewHolder) adapter.onCreateViewHolder(parent, 0);

        adapter.bindItem(row, 0);
        assertTrue(showsPlaceholder(row.cover));
        assertEquals(Color.RED, frameShown(row.cover).getPixel(0, 0));

        adapter.bindItem(row, 1); // the row is recycled for another video
        // The recycled row first drops back to the placeholder instead of keeping the red frame.
        assertTrue(showsPlaceholder(row.cover));
        assertEquals(Color.BLUE, frameShown(row.cover).getPixel(0, 0));

        // a's frame comes after the row moved on to a video that has none: the row keeps its
        // placeholder
        adapter.bindItem(row, 0);
        // Binding 0 starts a load for a, then binding 2 moves the row to the frameless item before
        // any drain lets that load finish.
        adapter.bindItem(row, 2);
        // A second row bound to a shows when a's frame is available; the extra 300 ms and drain
        // then give any late delivery to the first row time to land before the check.
        PlaylistViewHolder other = (PlaylistViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.bindItem(other, 0);
        frameShown(other.cover);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsPlaceholder(row.cover));
    }

    @Test
    public void clearingTheCacheInSettingsTakesFreshFrames() throws Exception {
        VideoDetailItem item = video("clear.mp4", Color.RED);
        ImageView view = mainRow(item, 0);
        assertEquals(Color.RED, frameShown(view).getPixel(0, 0));
        // The retriever now returns green, yet a new row is expected to keep showing red.
        setFrame(item, Color.GREEN);
        view = mainRow(item, 0);
        assertEquals(Color.RED, frameShown(view).getPixel(0, 0)); // kept in the cache

        RegularSetActivity settings = Robolectric.buildActivity(RegularSetActivity.class).setup().get();
        // The clear-cache row opens a confirmation dialog under the tag clear_thumb_cache, and its
        // OK button is what clears the cache.
        click(settings.findViewById(R.id.set_clear_thum_layout));
        Fragment dialog = settings.getSupportFragmentManager().findFragmentByTag("clear_thumb_cache");
        click(dialog.getView().findViewById(R.id.quit_ok));

        view = mainRow(item, 0);
        assertEquals(Color.GREEN, frameShown(view).getPixel(0, 0));
    }

    @Test
    public void withCacheSwitchedOffEachShowTakesTheFrameAgain() throws Exception {
        RegularSetActivity settings = Robolectric.buildActivity(RegularSetActivity.class).setup().get();
        // One tap turns the thumbnail cache flag off, and the flag is checked before any video is
        // loaded.
        click(settings.findViewById(R.id.set_cache_thumnail_layout));
        assertEquals(false, FeatureFlags.getCacheThumb());

        VideoDetailItem item = video("nocache.mp4", Color.RED);
        ImageView view = mainRow(item, 0);
        assertEquals(Color.RED, frameShown(view).getPixel(0, 0));
        setFrame(item, Color.GREEN);
        view = mainRow(item, 0);
        // With caching off, a new row for the same path shows the replaced green frame.
        assertEquals(Color.GREEN, frameShown(view).getPixel(0, 0));
    }

    @Test
    public void finishingTheMainScreenReleasesTheLoader() throws Exception {
        VideoDetailItem item = video("release.mp4", Color.RED);
        // The main screen is running while the red frame is first shown.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Color.RED, frameShown(mainRow(item, 0)).getPixel(0, 0));
        setFrame(item, Color.GREEN);

        // finish followed by pause, stop and destroy takes the screen through its full teardown; a
        // new row afterwards must show green, not the earlier red frame.
        main.get().finish();
        main.pause().stop().destroy();

        assertEquals(Color.GREEN, frameShown(mainRow(item, 0)).getPixel(0, 0));
    }
}
