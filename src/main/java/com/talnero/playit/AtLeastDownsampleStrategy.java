package com.talnero.playit;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

/**
 * A strategy that uses the smaller of the width and height ratios as the scale factor.
 */
final class AtLeastDownsampleStrategy extends Downsampler {
  @Override
  protected int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth,
      int requestedHeight) {
    // Integer division floors each ratio: a 1000x500 source for 300x200 gives min(2, 3) = 2; a
    // zero request throws ArithmeticException.
    return Math.min(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
  }

  @Override
  public String getId() {
    return "AT_LEAST.com.bumptech.glide.load.data.bitmap";
  }
}
