package com.talnero.playit;

/** The album of one folder: category_id is the folder's id, category_path the folder's path. */
public class AlbumItem extends Album {

    public AlbumItem(Category parent, MetadataBuilder metadata) {
        super(parent, metadata);
    }

    public String getAlbumPath() {
        return metadata.getString("category_path");
    }

    public int getCategoryId() {
        return metadata.getInt("category_id");
    }
}
