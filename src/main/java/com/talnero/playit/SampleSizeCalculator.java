/*
 * Replaces Glide's Downsampler rule with one that picks a power-of-two sample size at least as
 * large as the larger of the two source-to-requested shrink ratios.
 */
package com.talnero.playit;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

final class SampleSizeCalculator extends Downsampler {

    @Override
    protected int getSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // Uses the larger ratio so that both sides fit: 1000x800 into 300x300 gives max(2.67,
        // 3.33), whose ceiling is 4, and a source smaller than requested gives 1.
        int shrinkFactor = (int) Math.ceil(Math.max((float) sourceHeight / requestedHeight, (float) sourceWidth / requestedWidth));
        // highestOneBit keeps only the top set bit, so 5 gives 4; max(1, ...) turns a factor of 0
        // into 1.
        int highestOneBit = Math.max(1, Integer.highestOneBit(shrinkFactor));
        // round up to the next power of two
        if (highestOneBit < shrinkFactor) {
            // A factor of 5 therefore yields 8, while an exact power of two such as 4 is returned
            // unchanged.
            highestOneBit <<= 1;
        }
        return highestOneBit;
    }

    @Override
    public String getId() {
        // A fixed identifier, the same for every instance whatever size is requested.
        return "AT_MOST.com.bumptech.glide.load.data.bitmap";
    }
}
