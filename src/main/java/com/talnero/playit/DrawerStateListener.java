/*
 * Records an analytics event when the user drags the navigation drawer; the slide, open and close
 * callbacks do nothing, and only state changes are watched.
 */
package com.talnero.playit;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerStateListener implements DrawerLayout.DrawerListener {

    final MainFragment mainFragment;
    private int previousState = DrawerLayout.STATE_IDLE;

    DrawerStateListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Only state changes seen while the drawer is not open are tracked and stored, so a drag
        // counts when the next state leaves dragging, e.g. DRAGGING then SETTLING.
        if (!mainFragment.drawerView.isDrawerOpen(mainFragment.navigationView)) {
            // is close
            if (previousState == DrawerLayout.STATE_DRAGGING && newState != DrawerLayout.STATE_DRAGGING) {
                AnalyticsHub.recordEvent(mainFragment.getActivity(), "UF_MainOpenDrawer", "slide_drawer");
            }
            previousState = newState;
        }
    }
}
