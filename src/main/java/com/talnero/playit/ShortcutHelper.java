/*
 * Asks the launcher to add a home-screen shortcut to MainActivity by broadcasting the
 * install-shortcut intent, but only while AppPreferences.hasInstallShortcut is true, which is its
 * default.
 */
package com.talnero.playit;

import android.content.Context;
import android.content.Intent;

import com.talnero.playit.main.MainActivity;

public class ShortcutHelper {
    public static void createLauncherShortcut(Context context) {
        if (AppPreferences.hasInstallShortcut(context)) {
            Intent shortcutIntent = new Intent();
            // The inner intent is the one the launcher fires when the shortcut is tapped, so it
            // carries the MAIN action and LAUNCHER category.
            shortcutIntent.setClassName(context, MainActivity.class.getName());
            shortcutIntent.setAction("android.intent.action.MAIN");
            shortcutIntent.addCategory("android.intent.category.LAUNCHER");
            Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // Asks the launcher not to add a second shortcut if one already exists.
            intent.putExtra("duplicate", false);
            intent.putExtra("android.intent.extra.shortcut.NAME", context.getString(com.ushasdit.badoink.player.R.string.app_name));
            intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, com.ushasdit.badoink.player.R.drawable.ic_launcher));
            intent.putExtra("android.intent.extra.shortcut.INTENT", shortcutIntent);
            context.sendBroadcast(intent);
        }
    }
}
