package com.talnero.playit;

/**
 * A scanned video (not the stored VideoDetailItem). Its category is its album, the folder it lies in:
 * getCategoryId and getName give the album's id and name.
 */
public class VideoItem extends MediaRecord {

    public VideoItem(MetadataBuilder metadata) {
        super(metadata);
    }

    public long getDuration() {
        return metadata.getLong("duration");
    }

    public int getAlbumId() {
        return metadata.getInt("album_id");
    }

    public String getAlbumName() {
        return metadata.getString("album_name");
    }

    public int getCategoryId() {
        return getAlbumId();
    }

    public String getName() {
        return getAlbumName();
    }
}
