/*
 * Sets a loaded bitmap on an ImageView only if the result still belongs to what the view shows.
 */
package com.talnero.playit;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

class TaggedBitmapCallback implements BitmapCallback {
    final ImageView imageView;
    final VideoDetailItem item;
    final ImageLoader loader;
    final int requestId;
    final int tagKey;

    TaggedBitmapCallback(ImageLoader loader, ImageView imageView, int tagKey, int requestId, VideoDetailItem item) {
        this.loader = loader;
        this.imageView = imageView;
        this.tagKey = tagKey;
        this.requestId = requestId;
        this.item = item;
    }

    @Override
    public void onBitmapLoaded(int async_id, Bitmap bitmap) {
        String tag = (String) this.imageView.getTag(this.tagKey);
        // All checks must pass: a different request id, a null bitmap, or a view tag now holding
        // another file path, as in a reused view, leaves the image unchanged.
        if (async_id == this.requestId && bitmap != null && !TextUtils.isEmpty(tag) && tag.equals(this.item.filePath)) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
