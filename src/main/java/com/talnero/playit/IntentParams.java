package com.talnero.playit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Where a screen was entered from (the "portal"), carried in the start intent's "portal" extra;
 * toString() is the portal, "unknown_portal" when the intent names none.
 */
public final class IntentParams {
    static final String KEY_PORTAL = "portal";
    static final String UNKNOWN_PORTAL = "unknown_portal";

    private final String portal;

    private IntentParams(String portal) {
        this.portal = portal == null || portal.length() == 0 ? UNKNOWN_PORTAL : portal;
    }

    public static void setPortal(Intent intent, String portal) {
        intent.putExtra(KEY_PORTAL, portal);
    }

    public static IntentParams fromIntent(Intent intent) {
        return new IntentParams(intent == null ? null : intent.getStringExtra(KEY_PORTAL));
    }

    public static String getPortal(Intent intent) {
        return fromIntent(intent).toString();
    }

    public static void putToBundle(Bundle bundle, String portal) {
        bundle.putString(KEY_PORTAL, portal);
    }

    /**
     * Counts the entry (AppPreferences' portal times) and logs where it came from.
     */
    public static void dispatch(Activity activity, IntentParams params, PlayerParams player) {
        AppPreferences.incrementPortalTimes(activity);
        Logger.d("IntentParams", "enter from " + params + ", " + player);
    }

    @Override
    public String toString() {
        return portal;
    }
}
