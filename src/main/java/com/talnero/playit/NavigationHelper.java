/*
 * Maps a navigation item's action type to an action, then logs the item's id as a
 * UF_NavigationAction analytics event. Types 20, 21, 23, 53 and 54 open an activity; 55, 24 and 52
 * act without an intent; any other type only logs.
 */
package com.talnero.playit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.talnero.playit.about.AboutActivity;
import com.talnero.playit.invite.InviteActivity;
import com.talnero.playit.settings.playset.PlaysetActivity;
import com.talnero.playit.settings.regular.RegularSetActivity;
import com.talnero.playit.settings.subtitle.SubsetActivitity;

public class NavigationHelper {
    public static void navigate(Context context, NavigationItem item) {
        // A null context or item does nothing, not even the analytics event.
        if (context == null || item == null) {
            return;
        }

        dispatchNavigation(context, item.getActionType());

        // The event is sent after dispatch, including for types that start nothing.
        AnalyticsHub.reportEvent(context, "UF_NavigationAction", item.getId());
    }

    private static void dispatchNavigation(Context context, int type) {
        Intent intent = null;

        switch (type) {
            case 20:
                intent = new Intent(context, PlaysetActivity.class);
                break;

            case 21:
                intent = new Intent(context, SubsetActivitity.class);
                break;

            case 23:
                intent = new Intent(context, InviteActivity.class);
                break;

            case 53:
                intent = new Intent(context, AboutActivity.class);
                break;

            case 54:
                intent = new Intent(context, RegularSetActivity.class);
                break;

            case 55:
                UpdateChecker.checkUpdate(context);
                break;

            case 24:
                // Clearing this preference makes NavigationAdapter hide the tip view of the
                // type-24 row the next time that row is bound.
                AppPreferences.setFavoriteRedPoint(false);
                break;

            case 52:
                RateLauncher.launch(context, "from_sidebar");
                break;
        }

        if (intent != null) {
            startActivitySafely(context, intent);
        }
    }

    private static void startActivitySafely(Context context, Intent intent) {
        // If no activity matches the intent, ActivityNotFoundException is caught, so the click
        // just has no effect.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
