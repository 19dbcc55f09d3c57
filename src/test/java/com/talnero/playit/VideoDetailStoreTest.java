package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailStoreTest {
    private File video;

    @Before
    public void setUp() throws IOException {
        if (AppContext.getContext() == null) {
            AppContext.init(RuntimeEnvironment.getApplication());
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "Movies");
        folder.mkdirs();
        video = new File(folder, "beach.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
    }

    /** What a scan makes of the file: a VideoItem turned into the stored VideoItem2. */
    private VideoItem2 scanned() {
        MetadataBuilder builder = new MetadataBuilder();
        builder.put("name", video.getName());
        builder.put("file_path", video.getPath());
        builder.put("file_size", video.length());
        builder.put("duration", 60000L);
        builder.put("album_id", video.getParent().hashCode());
        builder.put("album_name", "Movies");
        builder.put("date_modified", video.lastModified());
        return new VideoItem2(new VideoItem(builder));
    }

    @Test
    public void aRescanKeepsTheLikeTheHistoryAndTheNewMark() {
        VideoDetailManager store = VideoDetailManager.getInstance();
        VideoItem2 item = scanned();
        store.save(item);
        assertTrue(store.isNew(item));

        // liked in the player, then played
        item.hidden = true;
        store.updateLike(item);
        item.historyPlayTime = System.currentTimeMillis();
        item.historyPlayProgress = 30000;
        store.markAsRead(item);

        // the next scan saves a fresh record of the same file, carrying the play fields over
        VideoItem2 rescanned = scanned();
        VideoItem2 old = store.get(rescanned.id);
        rescanned.historyPlayTime = old.historyPlayTime;
        rescanned.historyPlayProgress = old.historyPlayProgress;
        store.save(rescanned);

        assertEquals(1, store.getLiked().size());
        assertTrue(store.get(item.id).hidden);
        assertFalse(store.isNew(rescanned));
        assertEquals(1, store.getHistory().size());
        assertEquals(30000, store.getHistory().get(0).historyPlayProgress);
    }
}
