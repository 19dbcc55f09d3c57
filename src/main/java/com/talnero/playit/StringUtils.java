/*
 * Formats with Locale.US, so numbers look the same whatever the device language.
 */
package com.talnero.playit;

import java.util.Locale;

public final class StringUtils {
    private StringUtils() {}

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
