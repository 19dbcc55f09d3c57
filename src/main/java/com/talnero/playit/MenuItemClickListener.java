/*
 * Forwards a click on one popup row to the popup's item callback with that row's id, if a callback
 * is set, then always dismisses the popup.
 */
package com.talnero.playit;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final MenuPopupWindow popup;

    final int itemId;

    MenuItemClickListener(MenuPopupWindow popupWindow, int itemId) {
        this.popup = popupWindow;
        this.itemId = itemId;
    }

    @Override
    public void onClick(View view) {
        if (popup.itemCallback != null) {
            popup.itemCallback.onItemSelected(itemId);
        }

        popup.dismiss();
    }
}
