/*
 * Background task that reads the track formats of one media file with MediaExtractor. It reports
 * the video and audio mime subtypes through PlayAnalytics.reportPlayMimeType, and sends
 * placeholder text when reading throws.
 */
package com.talnero.playit;

import android.media.MediaExtractor;
import android.media.MediaFormat;

final class ProbeMediaTypesTask extends BackgroundTask {
    final String path;
    String videoMime = "";
    String audioMime = "";

    ProbeMediaTypesTask(String path) {
        this.path = path;
    }

    @Override
    public void execute() {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); ++i) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Later tracks overwrite earlier ones of the same kind. substring(6) drops the
                // "video/" or "audio/" prefix, e.g. "video/avc" gives "avc".
                if (mime.startsWith("video/")) {
                    videoMime = mime.substring(6);
                } else if (mime.startsWith("audio/")) {
                    audioMime = mime.substring(6);
                }
            }

            PlayAnalytics.reportPlayMimeType(AppContext.get(), videoMime, audioMime);
        } catch (Exception e) {
            PlayAnalytics.reportPlayMimeType(AppContext.get(), "unkonw", "unkonw");
        } finally {
            // Runs after both the success and the failure path, so the extractor is always
            // released.
            extractor.release();
        }
    }

    @Override
    public void callback(Exception e) { }
}
