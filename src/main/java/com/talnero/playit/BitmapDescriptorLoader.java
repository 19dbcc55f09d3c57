/*
 * Supplies Glide with the codecs for loading a Bitmap from a ParcelFileDescriptor. The source
 * decoder reads the descriptor directly, the cache decoder reads a disk-cached File, and
 * BitmapEncoder writes decoded bitmaps to that cache. NullEncoder takes the place of an encoder
 * for the raw descriptor. All four codecs are built once in the constructor, and each getter
 * returns the same instance every time.
 */
package com.talnero.playit;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.NullEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.provider.DataLoadProvider;

import java.io.File;

public class BitmapDescriptorLoader implements DataLoadProvider<ParcelFileDescriptor, Bitmap> {

    /**
     * Reads bitmaps that BitmapEncoder earlier wrote to the disk cache, opening the File as a
     * stream for StreamBitmapDecoder.
     */
    private final ResourceDecoder<File, Bitmap> fileDecoder;
    private final FileDescriptorBitmapDecoder fileDescriptorDecoder;
    private final BitmapEncoder resourceEncoder;
    private final Encoder<ParcelFileDescriptor> sourceEncoder;

    /**
     * Both decoders share bitmapPool and decodeFormat. Only the file decoder is wrapped in
     * FileToStreamDecoder.
     */
    public BitmapDescriptorLoader(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        final StreamBitmapDecoder bitmapDecoder = new StreamBitmapDecoder(bitmapPool, decodeFormat);
        fileDecoder = new FileToStreamDecoder<>(bitmapDecoder);
        fileDescriptorDecoder = new FileDescriptorBitmapDecoder(bitmapPool, decodeFormat);
        resourceEncoder = new BitmapEncoder();
        // Writes nothing, so the descriptor itself is never stored and only decoded bitmaps can
        // reach the disk cache.
        sourceEncoder = NullEncoder.get();
    }

    @Override
    public ResourceDecoder<File, Bitmap> getCacheDecoder() {
        return fileDecoder;
    }

    @Override
    public ResourceDecoder<ParcelFileDescriptor, Bitmap> getSourceDecoder() {
        return fileDescriptorDecoder;
    }

    @Override
    public Encoder<ParcelFileDescriptor> getSourceEncoder() {
        return sourceEncoder;
    }

    @Override
    public ResourceEncoder<Bitmap> getEncoder() {
        return resourceEncoder;
    }

}
