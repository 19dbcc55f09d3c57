/*
 * Detail dialog bound to a MenuOperator, showing a video's details through DetailPopupView; OK
 * only dismisses the dialog.
 */
package com.talnero.playit.edit.menuoperator;

import android.content.Context;

import com.talnero.playit.MenuOperator;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.edit.popupview.DetailPopupView;

public class MenuOperatorDetailPopup extends DetailPopupView {
    final MenuOperator menuOperator;
    public MenuOperatorDetailPopup(MenuOperator menuOperator ,Context context , VideoDetailItem videoItem) {
        super(context , videoItem);
        this.menuOperator = menuOperator;
    }

    @Override
    public void onOkClick() {
        notifyDismiss();
    }

    @Override
    public void onCancelClick() {

    }

}
