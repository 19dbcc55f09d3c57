package com.talnero.playit;

import android.text.Editable;
import android.text.TextWatcher;

import com.talnero.playit.edit.popupview.RenamePopupView;
import com.ushasdit.badoink.player.R;

/**
 * Watches the rename field: OK is enabled while the trimmed name is not empty, and the colours a
 * rejected name was given (setEditNotEnable) are restored on the next change.
 */
public class RenameTextWatcher implements TextWatcher {
    final RenamePopupView view;

    public RenameTextWatcher(RenamePopupView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.setOkEnable(s.toString().trim().length() > 0);
        RenamePopupView.getDivider(view).setBackgroundColor(view.getResources().getColor(R.color.common_line_color));
        RenamePopupView.getEditText(view).setTextColor(view.getResources().getColor(R.color.common_text_color_black));
        RenamePopupView.getInputDesc(view).setText("");
    }
}
