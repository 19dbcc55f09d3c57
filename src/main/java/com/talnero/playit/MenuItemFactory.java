/*
 * Builds the entry lists for the main screen's popup menus from string resources. Each entry gets
 * a fixed id, which the menu callback receives on selection.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MenuItemFactory {
    public static List<MenuItem> getOrderMenuItems(Context context) {
        List<MenuItem> items = new ArrayList<MenuItem>();

        // The order menu uses ids 0 and 1.
        MenuItem order = new MenuItem(0,
                context.getResources().getString(com.ushasdit.badoink.player.R.string.main_pop_order));

        items.add(order);

        String viewString;

        // The label of the second entry depends on the stored layout type: 0 picks
        // main_pop_view_view, and any other value picks main_pop_view_list.
        if (AppPreferences.getMainPageLayoutType() == 0) {
            viewString = context.getResources().getString(com.ushasdit.badoink.player.R.string.main_pop_view_view);
        } else {
            viewString = context.getResources().getString(com.ushasdit.badoink.player.R.string.main_pop_view_list);
        }

        MenuItem view = new MenuItem(1, viewString);

        items.add(view);

        return items;
    }

    public static List<MenuItem> getSortMenuItems(Context context) {
        List<MenuItem> items = new ArrayList<MenuItem>();

        // The sort entries take ids 3, 4 and 5, which keeps them apart from the order menu's 0 and
        // 1 when one callback handles both.
        MenuItem upLoadTime = new MenuItem(3,
                context.getResources().getString(com.ushasdit.badoink.player.R.string.main_pop_upload_time));

        items.add(upLoadTime);

        MenuItem videoTime = new MenuItem(4,
                context.getResources().getString(com.ushasdit.badoink.player.R.string.main_pop_video_time));

        items.add(videoTime);

        MenuItem orderLetter = new MenuItem(5,
                context.getResources().getString(com.ushasdit.badoink.player.R.string.main_pop_order_letter));

        items.add(orderLetter);

        return items;
    }
}
