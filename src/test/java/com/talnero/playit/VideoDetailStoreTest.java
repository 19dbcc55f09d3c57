/*
 * Runs the video scan end to end. MediaLoader.getLocalAlbums(VIDEO) walks external storage and
 * fills VideoDetailManager and VideoFolderManager, and the tests then read those stores back. Both
 * stores are singletons whose contents outlive a test, so setUp resets them first. One test checks
 * that per-video user state (like, play history, the new mark) survives a second scan. The other
 * checks that a rescan drops a deleted video and its folder while keeping entries with the same
 * names elsewhere.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailStoreTest {

    @Before
    public void setUp() {
        // Clears the singleton stores so the counts asserted below start from zero in each test.
        StoreReset.reset();
    }

    /** A scan stores the folder's videos; a like, a play and the "seen" mark outlive the next scan. */
    @Test
    public void aRescanKeepsTheLikeTheHistoryAndTheNewMark() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "Movies");
        folder.mkdirs();
        File video = new File(folder, "beach.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 2048 zero bytes make a non-empty file, but not a real video; the duration therefore
            // comes from the shadow metadata registered next.
            out.write(new byte[2048]);
        }
        // The shadow retriever answers only for this exact path, so the stored duration of 60000
        // ms traces straight back to this string.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");

        MediaLoader.getInstance().getLocalAlbums(MediaType.VIDEO);
        VideoDetailManager store = VideoDetailManager.getInstance();
        List<VideoDetailItem> all = store.getAll();
        assertEquals(1, all.size());
        VideoDetailItem item = all.get(0);
        assertEquals("beach.mp4", item.fileName);
        assertEquals(60000, item.duration);
        assertTrue(item.hasThumbnail);
        assertEquals(1, VideoFolderManager.getInstance().getAllItems().size());
        // A freshly scanned video counts as new until markAsRead is called on it.
        assertTrue(store.isNew(item));

        // liked in the player, then played
        item.liked = true;
        store.updateLike(item);
        item.historyPlayTime = System.currentTimeMillis();
        item.historyPlayProgress = 30000;
        // Both the like and the play are written to the store before the rescan, so the second
        // scan has to merge with the stored rows rather than replace them.
        store.markAsRead(item);

        MediaLoader.getInstance().getLocalAlbums(MediaType.VIDEO);

        // One liked item, its liked flag read back by id, no longer new, and one history entry
        // keeping progress 30000: each field written before the rescan is checked after it.
        assertEquals(1, store.getLiked().size());
        assertTrue(store.get(item.id).liked);
        assertFalse(store.isNew(item));
        assertEquals(1, store.getHistory().size());
        assertEquals(30000, store.getHistory().get(0).historyPlayProgress);
    }

    /** A video and its folder removed outside the app leave the store, though a namesake of each stays. */
    @Test
    public void aRescanDropsARemovedVideoAndFolderWhoseNamesakesRemain() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        File kept = new File(root, "Movies/clip.mp4");
        // The file is named like the kept one and sits in a folder also named Movies, so only full
        // paths tell the two videos and the two folders apart.
        File removed = new File(root, "Old/Movies/clip.mp4");
        for (File video : new File[]{kept, removed}) {
            video.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(new byte[2048]);
            }
        }
        MediaLoader.getInstance().getLocalAlbums(MediaType.VIDEO);
        assertEquals(2, VideoDetailManager.getInstance().getAll().size());
        assertEquals(2, VideoFolderManager.getInstance().getAllItems().size());

        removed.delete();
        // File.delete removes a directory only when it is empty, which is why the video is deleted
        // first.
        removed.getParentFile().delete();
        MediaLoader.getInstance().getLocalAlbums(MediaType.VIDEO);

        List<VideoDetailItem> all = VideoDetailManager.getInstance().getAll();
        assertEquals(1, all.size());
        // The surviving entry is identified by its full path, proving the removed namesake was the
        // one dropped.
        assertEquals(kept.getPath(), all.get(0).filePath);
        assertEquals(1, VideoFolderManager.getInstance().getAllItems().size());
    }
}
