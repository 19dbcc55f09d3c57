/*
 * Wraps one MediaMetadataRetriever. setDataSource must run before extractMetadata, which returns
 * null for a key the file lacks.
 */
package com.talnero.playit;

import android.media.MediaMetadataRetriever;

/**
 * MediaMetadataRetrieverCompat's retriever for SDKs before 10.
 */
class FallbackMetadataRetriever {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    void setDataSource(String path) {
        retriever.setDataSource(path);
    }

    String extractMetadata(int key) {
        return retriever.extractMetadata(key);
    }
}
