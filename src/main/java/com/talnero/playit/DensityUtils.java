/*
 * Converts dp to pixels with rounding: 10 dp at density 1.5 gives 15 px.
 */
package com.talnero.playit;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {}

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
