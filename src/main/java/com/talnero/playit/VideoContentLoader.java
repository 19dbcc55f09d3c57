package com.talnero.playit;

import android.content.Context;

/**
 * The video content loader, rooted at the app's storage folder.
 */
public class VideoContentLoader implements ContentLoader {
    final Context context;
    final MediaItem root;

    public VideoContentLoader(Context context, MediaItem root) {
        this.context = context;
        this.root = root;
    }
}
