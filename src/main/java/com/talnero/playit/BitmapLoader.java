/*
 * Decodes a media item's file into a full-size bitmap in RGB_565, which uses two bytes per pixel
 * and has no alpha, half the memory of ARGB_8888.
 */
package com.talnero.playit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

public final class BitmapLoader {
    private static Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

    public static Bitmap loadBitmap(MediaItem item) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // decodeFile returns null when the file is missing or cannot be decoded, and that null is
        // passed on to the caller.
        return BitmapFactory.decodeFile(item.getFile().getAbsolutePath(), options);
    }
}
