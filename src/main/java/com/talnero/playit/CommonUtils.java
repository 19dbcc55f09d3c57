/*
 * Thin static wrappers over Android helpers. The SMS and MMS checks share canHandle, which
 * requires both a telephony device and at least one activity that answers the intent.
 */
package com.talnero.playit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Small shared helpers: string and cursor checks, the status bar height, SMS/MMS availability.
 */
public final class CommonUtils {
    private CommonUtils() {}

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * Skips a null cursor or one already closed, so calling it twice does nothing.
     */
    public static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Same as close, but a RuntimeException from closing is logged as a warning and swallowed
     * instead of reaching the caller.
     */
    public static void closeQuietly(Cursor cursor) {
        try {
            close(cursor);
        } catch (RuntimeException e) {
            Logger.w("CommonUtils", "close cursor: " + e);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name. getIdentifier gives 0 when it is absent, and
        // the method then returns 0 instead of a pixel size.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean canSendSms(Context context) {
        return canHandle(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
    }

    public static boolean canSendMms(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("vnd.android-dir/mms-sms");
        return canHandle(context, intent);
    }

    private static boolean canHandle(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // Both must hold: a device without telephony gives false even when some app answers the
        // intent.
        return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                && !pm.queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Nothing to preload: the generated R classes are plain constants.
     */
    public static void loadResourceIds(Class<?> idClass) {
    }
}
