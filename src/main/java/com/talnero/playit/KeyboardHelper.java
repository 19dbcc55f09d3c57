/*
 * Hides the soft keyboard for the window that holds an EditText.
 */
package com.talnero.playit;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {
    private static int lastSoftInputState = -1;

    public static void hideKeyboard(Context context, EditText etInput) {
        // A null field or one not attached to a window has no token, so there is nothing to hide
        // the keyboard from and the call is skipped.
        if (etInput != null && etInput.getWindowToken() != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
    }
}
