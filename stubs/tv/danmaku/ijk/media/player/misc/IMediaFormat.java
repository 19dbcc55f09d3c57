// Stand-in for ijkplayer's IMediaFormat: the format of one track.
package tv.danmaku.ijk.media.player.misc;

public interface IMediaFormat {
}
