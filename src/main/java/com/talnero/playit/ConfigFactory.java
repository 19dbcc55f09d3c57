/*
 * Builds refresh policies through RefreshPolicyStore, reading each period in milliseconds from
 * preferences and passing half of it as the retry interval.
 */
package com.talnero.playit;

import android.content.Context;

public final class ConfigFactory {

    public static RefreshPolicy getCommonConfig(Context context) {
        // The default is 4 hours, 14,400,000 ms, so the retry value passed on is 7,200,000 ms.
        long period = PrefsHelper.getLong(context, "cfg_pd", 4 * 60 * 60 * 1000l);
        return RefreshPolicyStore.obtain(context, "COMMON_CONFIGS", period, period / 2);
    }

    public static RefreshPolicy getNetworkConfig(Context context, boolean loadIfNeed, boolean wifi) {
        // Wi-Fi defaults to 18 hours and mobile to 36 hours, and both use the same
        // "COMMON_CONFIGS" name as getCommonConfig.
        long period = PrefsHelper.getLong(context, wifi ? "cfg_pd_wifi" : "cfg_pd_mobile", (wifi ? 18 * 60 * 60 : 36 * 60 * 60) * 1000l);
        return RefreshPolicyStore.obtain(context, "COMMON_CONFIGS", period, period / 2);
    }

    public static RefreshPolicy getConfig(Context context, String file, long expiresIn, long retryExpiresIn) {
        return RefreshPolicyStore.obtain(context, file, expiresIn, retryExpiresIn);
    }
}
