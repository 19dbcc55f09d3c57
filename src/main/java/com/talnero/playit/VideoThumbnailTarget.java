/*
 * Glide target for a video thumbnail. On success it sets the drawable on the ImageView only if the
 * view's tag still names the item's file path. On failure it logs and passes the same view, item,
 * position and tag key to ImageLoader.loadThumbnailFallback.
 */
package com.talnero.playit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class VideoThumbnailTarget extends SimpleTarget<GlideDrawable> {
    final ImageView imageView;
    final VideoDetailItem item;
    final int tagKey;
    /**
     * The context and position are used only as arguments to the fallback loader on failure.
     */
    final Context context;
    final int position;
    final ImageLoader loader;

    VideoThumbnailTarget(ImageLoader loader, ImageView imageView, int tagKey, VideoDetailItem item, Context context, int position) {
        this.loader = loader;
        this.imageView = imageView;
        this.tagKey = tagKey;
        this.item = item;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // Only apply the drawable if the view still shows the same item
        String tag = (String) this.imageView.getTag(this.tagKey);
        if (!TextUtils.isEmpty(tag) && tag.equals(this.item.filePath)) {
            this.imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        Logger.log("ImageLoader", "loadVideoThumbnail: glide load error " + this.item.filePath);
        // No tag check is done here, so the fallback runs even if the view has since been given
        // another item.
        this.loader.loadThumbnailFallback(this.context, this.imageView, this.item, this.position, this.tagKey);
    }
}
