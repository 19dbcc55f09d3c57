package com.talnero.playit;

/** A folder of the storage: category_id is its path's hash, name its folder name. */
public class FolderCategory extends Category {

    public FolderCategory(Category parent, MetadataBuilder metadata) {
        super(parent, metadata);
    }

    public int getCategoryId() {
        return metadata.getInt("category_id");
    }

    public String getName() {
        return metadata.getString("name");
    }
}
