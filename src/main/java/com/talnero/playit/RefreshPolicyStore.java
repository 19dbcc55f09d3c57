package com.talnero.playit;

import android.content.Context;

/**
 * Hands out the RefreshPolicy of a named preference file.
 */
public final class RefreshPolicyStore {
    private RefreshPolicyStore() {}

    public static RefreshPolicy obtain(Context context, String file, long expiresIn, long retryExpiresIn) {
        return new RefreshPolicy(context.getSharedPreferences(file, Context.MODE_PRIVATE), expiresIn, retryExpiresIn);
    }
}
