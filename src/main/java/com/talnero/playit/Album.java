package com.talnero.playit;

import java.util.ArrayList;
import java.util.List;

/** A set of media items under one path (id), such as "local_albums" or "local_albums/42". */
public class Album extends Category {
    private final List<MediaRecord> items = new ArrayList<MediaRecord>();

    public Album(Category parent, MetadataBuilder metadata) {
        super(parent, metadata);
    }

    public String getName() {
        return metadata.getString("name");
    }

    public String getPath() {
        return metadata.getString("id");
    }

    public int getCount() {
        return items.size();
    }

    public void addItem(MediaRecord item) {
        items.add(item);
    }
}
