/*
 * Checks that GlobalScanHelper.resolveIntent turns a VIEW intent into a VideoDetailItem holding
 * the file's absolute path and the duration the metadata retriever reports for that path. The test
 * writes an empty file and registers a 12345 ms duration for it with Robolectric's retriever
 * shadow. It then resolves either a plain file uri or document uris from the system storage and
 * downloads providers. For document uris, both providers are first registered with the shadow
 * package manager as handlers of DocumentsContract.PROVIDER_INTERFACE.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A video opened from another app and not in the media store: its uri (a file or a picked document)
 * leads to its file, whose duration the retriever gives.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenedFileDurationTest {

    @Test
    public void openedFileTakesItsDurationFromTheRetriever() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The file is empty; only its path matters, because the duration comes from the shadow
        // registration below, which is keyed by the absolute path.
        File video = new File(app.getCacheDir(), "sent.mp4");
        new FileOutputStream(video).close();
        // The registration must come before resolveIntent so the retriever lookup finds it; the
        // string "12345" is expected back as the long 12345L.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "12345");

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(video));
        VideoDetailItem item = GlobalScanHelper.getInstance().resolveIntent(app, view);

        assertEquals(video.getAbsolutePath(), item.filePath);
        assertEquals(12345L, item.duration);
    }

    /** A file picked in the system's files app comes as a document of its storage or downloads provider. */
    @Test
    public void pickedDocumentsOfTheStorageAndDownloadsProvidersOpenTheirFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The file sits in the Download folder of external storage so both document ids below name
        // it: "primary:Download/sent.mp4" relative to the primary volume, and "raw:" followed by
        // the absolute path.
        File video = new File(Environment.getExternalStorageDirectory(), "Download/sent.mp4");
        video.getParentFile().mkdirs();
        new FileOutputStream(video).close();
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "12345");
        String storage = "com.android.externalstorage.documents";
        String downloads = "com.android.providers.downloads.documents";
        // Each authority gets a provider entry plus an intent filter for the documents provider
        // interface, so package manager lookups by authority or by that interface find it.
        for (String authority : new String[]{storage, downloads}) {
            ProviderInfo provider = new ProviderInfo();
            provider.authority = authority;
            provider.packageName = authority;
            provider.name = authority + ".Provider";
            shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
            shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(authority, provider.name),
                    new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        }

        Uri[] picked = {DocumentsContract.buildDocumentUri(storage, "primary:Download/sent.mp4"),
                DocumentsContract.buildDocumentUri(downloads, "raw:" + video.getAbsolutePath())};
        for (Uri uri : picked) {
            VideoDetailItem item = GlobalScanHelper.getInstance().resolveIntent(app, new Intent(Intent.ACTION_VIEW, uri));
            // The uri string is the failure message, so a mismatch names the uri that failed; a
            // null item is reported as a null path instead of throwing.
            assertEquals(uri.toString(), video.getAbsolutePath(), item == null ? null : item.filePath);
        }
    }
}
