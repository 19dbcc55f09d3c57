package com.talnero.playit;

import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
    final MenuPopupWindow popup;

    final int index;

    MenuItemClickListener(MenuPopupWindow popupWindow, int id) {
        this.popup = popupWindow;
        this.index = id;
    }

    @Override
    public void onClick(View paramView) {
        if (popup.itemCallback != null) {
            popup.itemCallback.onItemSelected(index);
        }

        // The popup closes on every tap, even when no callback is set.
        popup.dismiss();
    }
}
