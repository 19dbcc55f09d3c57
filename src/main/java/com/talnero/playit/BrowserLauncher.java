package com.talnero.playit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Opens a page in the app's in-app browser (the WEB_CLIENT screen) with a title.
 */
public class BrowserLauncher {
    public static void open(Context context, String url, String title) {
        Intent intent = new Intent("com.talnero.action.WEB_CLIENT").setPackage(context.getPackageName())
                .putExtra("url", url).putExtra("title", title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.e("BrowserLauncher", "no in-app browser: " + e);
        }
    }
}
