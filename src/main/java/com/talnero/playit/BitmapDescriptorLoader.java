package com.talnero.playit;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.File;

public class BitmapDescriptorLoader implements DecoderSet<ParcelFileDescriptor, Bitmap> {

    private final Decoder<File, Bitmap> fileDecoder;
    private final FileDescriptorDecoder fileDescriptorDecoder;
    private final BitmapEncoder resourceEncoder;
    private final Encoder<ParcelFileDescriptor> sourceEncoder;

    /**
     * Both decoders share bitmapPool and arrayPool. Only the file decoder is wrapped in
     * CachingResourceDecoder.
     */
    public BitmapDescriptorLoader(BitmapPool bitmapPool, ArrayPool arrayPool) {
        final FileBitmapDecoder bitmapDecoder = new FileBitmapDecoder(bitmapPool, arrayPool);
        fileDecoder = new CachingResourceDecoder<>(bitmapDecoder);
        fileDescriptorDecoder = new FileDescriptorDecoder(bitmapPool, arrayPool);
        resourceEncoder = new BitmapEncoder();
        sourceEncoder = EncoderFactory.getEncoder();
    }

    /**
     * Each getter returns the instance built in the constructor, so all callers of one loader
     * share it.
     */
    @Override
    public Decoder<File, Bitmap> getFileDecoder() {
        return fileDecoder;
    }

    @Override
    public Decoder<ParcelFileDescriptor, Bitmap> getFileDescriptorDecoder() {
        return fileDescriptorDecoder;
    }

    @Override
    public Encoder<ParcelFileDescriptor> getSourceEncoder() {
        return sourceEncoder;
    }

    @Override
    public ResourceEncoder<Bitmap> getResourceEncoder() {
        return resourceEncoder;
    }

}
