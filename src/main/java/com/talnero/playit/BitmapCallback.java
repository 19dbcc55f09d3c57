/*
 * Callback that receives a loaded bitmap together with the id of the request that produced it.
 */
package com.talnero.playit;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(int requestId, Bitmap bitmap);
}
