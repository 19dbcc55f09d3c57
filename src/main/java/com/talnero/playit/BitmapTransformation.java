/*
 * Base class for bitmap transformations: the final transform checks the requested size, resolves
 * Target.SIZE_ORIGINAL to the source bitmap's size, and hands the pool and bitmap to the
 * subclass's abstract transform. It wraps the result in a new resource only when the subclass
 * returned a different bitmap.
 */
package com.talnero.playit;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * An {@link com.bumptech.glide.load.Transformation} that works only with {@link Bitmap}s.
 */
public abstract class BitmapTransformation implements Transformation<Bitmap> {

  private BitmapPool bitmapPool;

  public BitmapTransformation(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public final Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
    // Dimensions that Glide's Util rejects throw before any bitmap work starts.
    if (!Util.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
          + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    Bitmap bitmap = resource.get();
    // SIZE_ORIGINAL keeps the source bitmap's dimension
    int targetWidth = outWidth == Target.SIZE_ORIGINAL ? bitmap.getWidth() : outWidth;
    int targetHeight = outHeight == Target.SIZE_ORIGINAL ? bitmap.getHeight() : outHeight;

    Bitmap outBitmap = transform(bitmapPool, bitmap, targetWidth, targetHeight);
    // When the subclass hands back the same bitmap, the original resource is returned, so no
    // second wrapper shares one bitmap. A new bitmap gets its own resource bound to the same pool.
    if (!bitmap.equals(outBitmap)) {
      return BitmapResource.of(outBitmap, bitmapPool);
    }
    return resource;
  }

  protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                                         int outHeight);
}
