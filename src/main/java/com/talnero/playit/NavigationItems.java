/*
 * Holds the side navigation's fixed table of entries and hands out the visible ones in table
 * order. NavigationHelper dispatches on each entry's getActionType() and logs its getId().
 * NavigationAdapter binds getNameResId() and getIconResId(), uses getGroup() as the view type, and
 * draws a divider where the group changes between rows.
 */
package com.talnero.playit;

import android.content.Context;

import com.ushasdit.badoink.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The table is static, so every caller of getVisibleItems shares the same NavigationItem
 * instances.
 */
public class NavigationItems {
    /**
     * Array order is display order, and getVisibleItems keeps it. Entries with equal group values
     * should stay adjacent, since the adapter draws a divider wherever getGroup() changes between
     * neighbours.
     */
    private static NavigationItem[] items = {
            new NavigationItem(
                    "navi_id_player"
                    , R.drawable.navi_player
                    , R.string.navigation_player, 1
                    , 20, true
            ),
            new NavigationItem(
                    "navi_id_subtitle"
                    , R.drawable.navi_subtitle
                    , R.string.navigation_subtitle, 1
                    , 21, true
            ),
            new NavigationItem(
                    "navi_id_history"
                    , R.drawable.navi_history
                    , R.string.navigation_history
                    , 1, 22, true
            ),
            new NavigationItem(
                    "navi_id_favorite"
                    , R.drawable.navi_like
                    , com.ushasdit.badoink.player.R.string.navigation_favorite
                    , 1, 24, true
            ),
            new NavigationItem(
                    "navi_id_invite"
                    , R.drawable.navi_invite, R.string.about_invite_frds
                    , 1, 23, true
            ),
            new NavigationItem(
                    "navi_id_rate"
                    , R.drawable.navi_rate
                    , R.string.navigation_rate
                    , 2, 52, true
            ),
            new NavigationItem(
                    "navi_id_version"
                    , R.drawable.navi_update
                    , com.ushasdit.badoink.player.R.string.navigation_update
                    , 2, 55, true
            ),
            new NavigationItem(
                    "navi_id_setting"
                    , R.drawable.navi_settings
                    , R.string.navigation_settings
                    , 2, 54, true
            ),
            new NavigationItem(
                    "navi_id_about"
                    , R.drawable.navi_about
                    , R.string.navigation_about
                    , 2, 53, true
            ),
    };

    /**
     * Builds a new list on each call, so callers can reorder or trim it without touching the
     * table. The items inside are still the shared static entries.
     */
    public static List<NavigationItem> getVisibleItems(Context context) {
        List<NavigationItem> result = new ArrayList<NavigationItem>();

        for (int i = 0; i < items.length; i++) {
            NavigationItem item = items[i];

            // Entries whose isVisible() returns false are left out, and the remaining ones keep
            // their table order.
            if (!item.isVisible()) {
                continue;
            }

            result.add(item);
        }

        return result;
    }
}
