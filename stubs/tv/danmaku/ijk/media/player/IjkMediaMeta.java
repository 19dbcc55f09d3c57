// Stand-in for ijkplayer's IjkMediaMeta: the description of one stream of a file.
package tv.danmaku.ijk.media.player;

public class IjkMediaMeta {

    public static class IjkStreamMeta {
        /** The stream's title; the stand-in knows none, so it is empty. */
        public String mTitle = "";
    }
}
