// Stand-in for the FFmpeg-based metadata retriever that came with the app's ijkplayer build (a
// native decoder that can't run here): answers from android.media.MediaMetadataRetriever, the same
// source the player stand-in reads.
package tv.danmaku.ijk.media.player.ffmpeg;

import android.media.MediaMetadataRetriever;

public class FFmpegMediaMetadataRetriever {
    private static final FFmpegMediaMetadataRetriever INSTANCE = new FFmpegMediaMetadataRetriever();

    public static FFmpegMediaMetadataRetriever getInstance() {
        return INSTANCE;
    }

    /** The video's duration in ms, 0 when it can't be read. */
    public long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
