package com.talnero.playit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NavigationItems {
    /**
     * Array order is display order, and getVisibleItems keeps it. Entries with equal group values
     * should stay adjacent, since the adapter draws a divider wherever getHeight() changes between
     * neighbours.
     */
    private static NavigationItem[] items = {
            new NavigationItem(
                    "navi_id_player"
                    , com.facebook.R.attr.title
                    , com.facebook.R.dimen.tooltip_precise_anchor_threshold, 1
                    , 20, true
            ),
            new NavigationItem(
                    "navi_id_subtitle"
                    , com.facebook.R.attr.titleMarginEnd
                    , com.facebook.R.dimen.tooltip_y_offset_touch, 1
                    , 21, true
            ),
            new NavigationItem(
                    "navi_id_history"
                    , com.facebook.R.attr.tickMarkTintMode
                    , com.facebook.R.dimen.tooltip_precise_anchor_extra_offset
                    , 1, 22, true
            ),
            new NavigationItem(
                    "navi_id_favorite"
                    , com.facebook.R.attr.tintMode
                    , com.ushasdit.badoink.player.R.string.navigation_favorite
                    , 1, 24, true
            ),
            new NavigationItem(
                    "navi_id_invite"
                    , com.facebook.R.attr.tint, com.facebook.R.dimen.abc_progress_bar_height_material
                    , 1, 23, true
            ),
            new NavigationItem(
                    "navi_id_rate"
                    , com.facebook.R.attr.titleMargin
                    , com.facebook.R.dimen.tooltip_vertical_padding
                    , 2, 52, true
            ),
            new NavigationItem(
                    "navi_id_version"
                    , com.facebook.R.attr.titleMarginStart
                    , com.ushasdit.badoink.player.R.string.navigation_update
                    , 2, 55, true
            ),
            new NavigationItem(
                    "navi_id_setting"
                    , com.facebook.R.attr.titleMarginBottom
                    , com.facebook.R.dimen.tooltip_y_offset_non_touch
                    , 2, 54, true
            ),
            new NavigationItem(
                    "navi_id_about"
                    , com.facebook.R.attr.tickMarkTint
                    , com.facebook.R.dimen.tooltip_margin
                    , 2, 53, true
            ),
    };

    /**
     * Returns a new list on each call with only the visible items, in array order. The context is
     * not used.
     */
    public static List<NavigationItem> getVisibleItems(Context context) {
        List<NavigationItem> result = new ArrayList<NavigationItem>();

        for (int i = 0; i < items.length; i++) {
            NavigationItem item = items[i];

            if (!item.isVisible()) {
                continue;
            }

            result.add(item);
        }

        return result;
    }
}
