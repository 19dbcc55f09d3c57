package com.talnero.playit;

import com.talnero.playit.edit.popupview.base.BasePopupView;

/** Told which popup comes next in a chain; null ends the chain. */
public interface PopupNextListener {
    void onPopupNext(BasePopupView next);
}
