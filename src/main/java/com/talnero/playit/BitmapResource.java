/*
 * Wraps a non-null Bitmap as a Glide resource tied to a bitmap pool, so Glide can read it, measure
 * its byte size and release it. Releasing first offers the bitmap back to the pool and recycles it
 * directly only when the pool rejects it.
 */
package com.talnero.playit;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Util;

/**
 * A resource wrapping an {@link Bitmap}.
 */
public class BitmapResource implements Resource<Bitmap> {
  private final Bitmap bitmap;
  private final BitmapPool bitmapPool;

  public static BitmapResource of(Bitmap bitmap, BitmapPool bitmapPool) {
    // Returns null for a null bitmap instead of throwing as the constructor does.
    return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
  }

  public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
    if (bitmap == null) {
      throw new NullPointerException("Bitmap must not be null");
    }
    if (bitmapPool == null) {
      throw new NullPointerException("BitmapPool must not be null");
    }

    this.bitmap = bitmap;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Bitmap get() {
    return getBitmap();
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  @Override
  public int getSize() {
    return Util.getBitmapByteSize(bitmap);
  }

  @Override
  public void recycle() {
    if (!bitmapPool.put(bitmap)) {
      bitmap.recycle();
    }
  }

}
