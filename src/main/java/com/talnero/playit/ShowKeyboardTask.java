package com.talnero.playit;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talnero.playit.edit.popupview.RenamePopupView;

/**
 * Posted by the rename popup once it is attached: focuses the name field and opens the keyboard.
 */
public class ShowKeyboardTask implements Runnable {
    final RenamePopupView view;

    public ShowKeyboardTask(RenamePopupView view) {
        this.view = view;
    }

    @Override
    public void run() {
        EditText editText = RenamePopupView.getEditText(view);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }
}
