/*
 * Static helpers for views and fragments: a KitKat-or-later check for translucent status bars, a
 * height setter for a view's layout params, and adding or removing a fragment on the activity's
 * content container.
 */
package com.talnero.playit;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Status bar and view-size helpers, and showing/removing a popup page fragment over an activity.
 */
public final class DeviceUtils {
    private DeviceUtils() {}

    public static boolean supportsTranslucentStatusBar() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasTransparentStatusBar() {
        return supportsTranslucentStatusBar();
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view with no layout params yet gets new ones with MATCH_PARENT width. Otherwise only
        // the height changes and the width is kept.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /**
     * Adds the popup page over the activity's whole content.
     */
    public static void showPopup(FragmentActivity activity, Fragment page) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state. The page is then not restored with that state.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page)
                .commitAllowingStateLoss();
    }

    public static void removeFragment(FragmentActivity activity, Fragment fragment) {
        if (activity == null || fragment == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }
}
