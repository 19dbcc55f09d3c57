/*
 * Top-anchored rename dialog with an input line, an underline divider and a description. OK starts
 * disabled and a RenameTextWatcher plus FileSuffixUtil are attached to the input. The keyboard is
 * requested 200 ms after the dialog is attached and hidden when it is detached. Subclasses read
 * the trimmed input and can call operateListener.
 */
package com.talnero.playit.edit.popupview;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.FileSuffixUtil;
import com.talnero.playit.RenameListener;
import com.talnero.playit.RenameTextWatcher;
import com.talnero.playit.ShowKeyboardTask;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.edit.popupview.base.BaseDialogPopupView;

public abstract class RenamePopupView extends BaseDialogPopupView {
    private TextView inputDesc;
    private EditText editText;
    private View divider;
    private Runnable showKeyboardTask = new ShowKeyboardTask(this);
    private TextWatcher textWatcher = new RenameTextWatcher(this);
    /**
     * Public so subclasses can notify it before renaming; it may be null.
     */
    public RenameListener operateListener;

    public static EditText getEditText(RenamePopupView renamePopupView) {
        return renamePopupView.editText;
    }

    public static TextView getInputDesc(RenamePopupView renamePopupView) {
        return renamePopupView.inputDesc;
    }

    public static View getDivider(RenamePopupView renamePopupView) {
        return renamePopupView.divider;
    }

    public RenamePopupView(Context context) {
        super(context);
        initViews(context);
    }

    public void setOperateListener(RenameListener operateListener) {
        this.operateListener = operateListener;
    }

    private void initViews(Context context) {
        setTitle(getResources().getString(R.string.content_edit_menu_rename));
        setContent(null);
        View content = inflateCustomView(context, com.ushasdit.badoink.player.R.layout.popup_view_rename);
        divider = content.findViewById(R.id.underline);
        editText = (EditText) content.findViewById(com.ushasdit.badoink.player.R.id.edit);
        inputDesc = (TextView) content.findViewById(com.ushasdit.badoink.player.R.id.input_desc);
        setShowInput();
    }

    protected void onAttachedToWindow() {
        // The delay gives the window time to attach before ShowKeyboardTask runs.
        postDelayed(showKeyboardTask, 200);
        super.onAttachedToWindow();
    }

    protected void onDetachedFromWindow() {
        // Hidden before the detach completes, while editText still has its window token.
        hideKeyboard();
        super.onDetachedFromWindow();
    }

    public int getGravity() {
        return Gravity.TOP;
    }

    /**
     * Strips only the last extension and caps the text at 80 characters: "trip.part1.mp4" becomes
     * "trip.part1". The whole text is then selected so typing replaces it.
     */
    public void setItem(VideoDetailItem item) {
        // A null item or an empty display name leaves the input as it is.
        if (item != null && !TextUtils.isEmpty(item.getDisplayName())) {
            String itemName = item.getDisplayName();
            int index = itemName.lastIndexOf(".");
            if (index != -1) {
                itemName = itemName.substring(0, index);
            }
            if (itemName.length() > 80) {
                itemName = itemName.substring(0, 80);
            }
            editText.setText(itemName);
            editText.setSelection(0, itemName.length());
        }
    }

    public String getInputContent() {
        // Trimmed, so leading or trailing spaces never reach the new file name.
        return editText.getText().toString().trim();
    }

    /**
     * Used when a name is rejected: turns OK off and recolors the divider and text.
     */
    public void setEditNotEnable() {
        setOkEnable(false);
        divider.setBackgroundColor(getResources().getColor(com.ushasdit.badoink.player.R.color.common_line_color));
        editText.setTextColor(getResources().getColor(com.ushasdit.badoink.player.R.color.content_edit_line_color));
    }

    public void setShowInput() {
        FileSuffixUtil.attach(editText, getContext());
        editText.addTextChangedListener(textWatcher);
        setOkEnable(false);
    }

    private void hideKeyboard() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
