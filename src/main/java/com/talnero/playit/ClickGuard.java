/*
 * Filters out repeated clicks on a view by keeping the time of the last accepted click in a view
 * tag.
 */
package com.talnero.playit;

import android.view.View;

public class ClickGuard {
    // Returns true if the view was clicked again within 500 ms
    public static boolean isRapidClick(View v) {
        try {
            Object lastClickObj = v.getTag(com.ushasdit.badoink.player.R.id.tag_click_time);
            long lastClickTime = lastClickObj == null ? 0 : ((Long) lastClickObj).longValue();
            long currentTime = System.currentTimeMillis();
            // Only accepted clicks update the tag, so rejected clicks do not extend the window:
            // accepted at 1000 ms, a click at 1300 ms is rejected and one at 1600 ms passes.
            if (currentTime - lastClickTime < 500) {
                return true;
            }
            v.setTag(com.ushasdit.badoink.player.R.id.tag_click_time, Long.valueOf(currentTime));
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
