/*
 * Dispatches a menu button click to the popup's MenuOperator, using the Integer stored in the
 * button's tag.
 */
package com.talnero.playit;

import android.app.Activity;
import android.view.View;

import com.talnero.playit.edit.popupview.MenuPopupView;

public class MenuClickListener implements View.OnClickListener {

    final MenuPopupView view;

    public MenuClickListener(MenuPopupView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Tags 0 to 5 map to play, info, mark, rename, delete and share. Other values do nothing,
        // and a missing tag fails on unboxing.
        int action = (Integer) v.getTag();
        switch (action) {
            case 0:
                MenuPopupView.getOperator(view).playItem();
                break;
            case 1:
                MenuPopupView.getOperator(view).showInfo();
                break;
            case 2:
                MenuPopupView.getOperator(view).showMark();
                break;
            case 3:
                MenuPopupView.getOperator(view).showRename();
                break;
            case 4:
                MenuPopupView.getOperator(view).deleteItem();
                break;
            case 5:
                // Share needs the popup's context to be an Activity, or the cast throws.
                MenuPopupView.getOperator(view).share((Activity) MenuPopupView.contextOf(view));
                break;
        }
    }
}
