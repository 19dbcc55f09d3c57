package com.talnero.playit;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/** A video opened from another app and not in the media store gets its duration from the file. */
@RunWith(RobolectricTestRunner.class)
public class OpenedFileDurationTest {

    @Test
    public void openedFileTakesItsDurationFromTheRetriever() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "sent.mp4");
        new FileOutputStream(video).close();
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "12345");

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(video));
        VideoItem2 item = GlobalScanHelper.getInstance().resolveIntent(app, view);

        assertEquals(video.getAbsolutePath(), item.filePath);
        assertEquals(12345L, item.duration);
    }
}
