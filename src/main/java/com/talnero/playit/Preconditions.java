package com.talnero.playit;

import android.text.TextUtils;

/** Argument checks of the store: a null item or an empty id is refused. */
public class Preconditions {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("empty id");
        }
        return value;
    }
}
