package com.talnero.playit;

import android.content.Context;

/** Base of the content loaders: holds the context and names the album a scan fills. */
public abstract class BaseLoader {
    protected Context context;

    protected BaseLoader(Context context) {
        this.context = context;
    }

    protected Album queryAlbum(MediaType mediaType, String albumPath) {
        MetadataBuilder builder = new MetadataBuilder();
        builder.put("id", albumPath);
        builder.put("name", albumPath);
        return new Album(null, builder);
    }
}
