/*
 * Reads numeric media metadata through one shared retriever: the platform MediaMetadataRetriever
 * on API 10 and above, and FallbackMetadataRetriever below that. getInstance creates the single
 * instance on its first call. Callers must call setDataSource before extractLongMetadata, since
 * both act on the retriever held by that instance, and the last path set applies to every later
 * read. Failures in either step are logged, not thrown.
 */
package com.talnero.playit;

import android.media.MediaMetadataRetriever;
import android.os.Build;

public class MediaMetadataRetrieverCompat {
    private static MediaMetadataRetrieverCompat instance = null;
    private FallbackMetadataRetriever fallbackRetriever;
    private MediaMetadataRetriever retriever;

    private boolean supportsNativeRetriever() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    private MediaMetadataRetrieverCompat() {
        // Only one of the two retrievers is created; every method repeats the same SDK check to
        // pick the one that exists.
        if (supportsNativeRetriever()) {
            this.retriever = new MediaMetadataRetriever();
        } else {
            this.fallbackRetriever = new FallbackMetadataRetriever();
        }
    }

    public static MediaMetadataRetrieverCompat getInstance() {
        if (instance == null) {
            instance = new MediaMetadataRetrieverCompat();
        }
        return instance;
    }

    public void setDataSource(String path) {
        try {
            if (supportsNativeRetriever()) {
                this.retriever.setDataSource(path);
            } else {
                this.fallbackRetriever.setDataSource(path);
            }
        } catch (Exception e) {
            Logger.logException("MediaMetadataRetrieverCompat", "MediaMetadataRetrieverCompat: setDataSource error: path=" + path, e);
        }
    }

    public long extractLongMetadata(int key, long defaultValue) {
        long result = defaultValue;
        try {
            // A null or non-numeric metadata string makes parseLong throw, so the default is
            // returned; "125000" yields 125000.
            Long value = Long.valueOf(Long.parseLong(supportsNativeRetriever() ? this.retriever.extractMetadata(key) : this.fallbackRetriever.extractMetadata(key)));
            if (value != null) {
                result = value.longValue();
            }
        } catch (Exception e) {
            Logger.logError("MediaMetadataRetrieverCompat", "extractLongMetadata error:" + e.toString());
        }
        return result;
    }
}
