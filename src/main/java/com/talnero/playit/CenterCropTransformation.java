/*
 * Center-crops bitmaps to the requested size through Glide's TransformationUtils, using a bitmap
 * from the pool as the destination. The base class supplies the resolved size and wraps the
 * returned bitmap.
 */
package com.talnero.playit;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * A {@link com.talnero.playit.BitmapTransformation} that center-crops a bitmap to the
 * requested width and height.
 *
 * See {@link com.bumptech.glide.load.resource.bitmap.TransformationUtils#centerCrop(
 * android.graphics.Bitmap, android.graphics.Bitmap, int, int)}
 */
public class CenterCropTransformation extends BitmapTransformation {

  public CenterCropTransformation(BitmapPool bitmapPool) {
    super(bitmapPool);
  }

  @Override
  protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    // A source with no config falls back to ARGB_8888, so the pool request always carries a
    // config.
    Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig() != null
        ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
    Bitmap transformed = TransformationUtils.centerCrop(result, toTransform, outWidth, outHeight);
    // If centerCrop did not draw into the pooled bitmap, that bitmap goes back to the pool, or is
    // recycled if the pool refuses it.
    if (result != null && result != transformed && !pool.put(result)) {
      result.recycle();
    }
    return transformed;
  }

  @Override
  public String getId() {
    return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
  }
}
