/*
 * Links the menu popup's lifecycle to the main fragment. Showing sends refresh event 1; confirming
 * sends event 0 and then acts on the menu's video state; dismissing reloads the videos without
 * refresh.
 */
package com.talnero.playit;

import com.talnero.playit.edit.popupview.MenuPopupView;

class MenuActionListener implements MenuCallback {
    final MainFragment host;

    final MenuPopupView menuView;

    MenuActionListener(MainFragment host, MenuPopupView menuView) {
        this.host = host;
        this.menuView = menuView;
    }

    @Override
    public void onDismiss() {
        MainFragment.reloadVideosOf(host, false);
    }

    @Override
    public void onConfirm() {
        MainFragment.applyRefreshEventOf(host, 0, null);

        // State 3 reloads the videos with refresh, and state 4 turns on edit mode for the menu's
        // media item. Any other state does nothing more.
        switch (menuView.getVideoState()) {
            case 3:
                MainFragment.reloadVideosOf(host, true);
                return;
            case 4:
                MainFragment.setEditModeOf(host, true, menuView.getMediaItem());
                return;
            default:
                break;
        }
    }

    @Override
    public void onShow() {
        MainFragment.applyRefreshEventOf(host, 1, null);
    }
}
