/*
 * Static wrappers over TextUtils.isEmpty in which null and a zero-length string both count as
 * empty.
 */
package com.talnero.playit;

import android.text.TextUtils;

public final class FileUtils {
    private FileUtils() {}

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
