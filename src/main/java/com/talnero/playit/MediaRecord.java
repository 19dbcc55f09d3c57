/*
 * Gives each scanned record a parent category built from the folder of its "file_path". The
 * getters read typed values back out of the same MetadataBuilder, which falls back to null, 0 or
 * false for absent keys.
 */
package com.talnero.playit;

/** A scanned media record (built from a MetadataBuilder); its parent category is its folder. */
public abstract class MediaRecord extends Category {

    protected MediaRecord(MetadataBuilder metadata) {
        super(folderOf(metadata.getString("file_path")), metadata);
    }

    /**
     * Returns null for a record with no path, which leaves the record without a parent category.
     */
    private static Category folderOf(String filePath) {
        if (filePath == null) {
            return null;
        }
        MediaItem folder = MediaItem.fromPath(filePath).getParent();
        MetadataBuilder builder = new MetadataBuilder();
        // Hashing the parent path gives the same number that MediaQueryHelper stores as
        // "album_id", so every record in one folder gets an equal category id.
        builder.put("category_id", folder.getPath().hashCode());
        builder.put("name", folder.getName());
        return new FolderCategory(null, builder);
    }

    public long getSize() {
        return metadata.getLong("file_size");
    }

    public String getFilePath() {
        return metadata.getString("file_path");
    }

    public long getDateModified() {
        return metadata.getLong("date_modified");
    }

    public String getThumbnailPath() {
        return metadata.getString("thumbnail_path");
    }

    public boolean hasThumbnail() {
        return metadata.getBoolean("has_thumbnail");
    }

    public String getFileName() {
        return metadata.getString("name");
    }

    public String getTitle() {
        return getFileName();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getFilePath() + "}";
    }
}
