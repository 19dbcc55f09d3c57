package com.talnero.playit;

import android.content.Context;

/**
 * Builds the content loader for a context; registered through ContentLoaderRegistrar.
 */
public interface LoaderFactory {
    ContentLoader create(Context context);
}
