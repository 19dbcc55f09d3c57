/*
 * Creates a VideoContentLoader for the given context, rooted at AppConfig's storage folder.
 */
package com.talnero.playit;

import android.content.Context;

public class ContentLoaderFactory implements LoaderFactory {

    @Override
    public ContentLoader create(Context context) {
        return new VideoContentLoader(context, AppConfig.getStorageFolder());
    }
}
