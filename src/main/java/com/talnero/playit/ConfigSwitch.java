/*
 * Returns the cached switch value when one is held and true otherwise; the context argument is not
 * read.
 */
package com.talnero.playit;

import android.content.Context;

public class ConfigSwitch {
    private static Boolean cachedValue = null;

    public static boolean isEnabled(Context context) {
        if (cachedValue != null) {
            return cachedValue.booleanValue();
        }
        return true;
    }
}
