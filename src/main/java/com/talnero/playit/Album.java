package com.talnero.playit;

import java.util.ArrayList;
import java.util.List;

/** A set of media items under one path (id), such as "local_albums" or "local_albums/42". */
public class Album extends Category {
    private final List<MediaItem2> items = new ArrayList<MediaItem2>();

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

    public void addItem(MediaItem2 item) {
        items.add(item);
    }
}
