package com.talnero.playit;

/** A node of the content library (a folder, an album or a file), made from its metadata. */
public abstract class Category {
    protected final Category parent;
    protected final MetadataBuilder metadata;

    protected Category(Category parent, MetadataBuilder metadata) {
        this.parent = parent;
        this.metadata = metadata;
    }

    public Category getParentCategory() {
        return parent;
    }
}
