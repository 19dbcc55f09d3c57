// Stand-in for ijkplayer's IjkTrackInfo: one track of the opened file (1 = video, 2 = audio).
package tv.danmaku.ijk.media.player.misc;

import tv.danmaku.ijk.media.player.IjkMediaMeta;

public class IjkTrackInfo {
    private final int trackType;
    private final IjkMediaFormat format = new IjkMediaFormat(new IjkMediaMeta.IjkStreamMeta());

    public IjkTrackInfo(int trackType) {
        this.trackType = trackType;
    }

    public int getTrackType() {
        return trackType;
    }

    /** The stand-in reads no language tags: "und" (undetermined). */
    public String getLanguage() {
        return "und";
    }

    public IMediaFormat getFormat() {
        return format;
    }
}
