package com.talnero.playit;

/** A single file taken as its own category. */
public class FileCategory extends Category {

    public FileCategory(Category parent, MetadataBuilder metadata) {
        super(parent, metadata);
    }

    public int getCategoryId() {
        return metadata.getInt("category_id");
    }

    public String getName() {
        return metadata.getString("name");
    }
}
