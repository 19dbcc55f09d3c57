package com.talnero.playit.main;

import android.content.Context;

import com.talnero.playit.Analytics2;
import com.talnero.playit.main.MainFragment;
import com.talnero.playit.edit.popupview.DeletePopupView;

import java.util.List;

/**
 * Delete popup used by MainFragment's edit mode.
 */
public class MainFragment$9 extends DeletePopupView {
    final MainFragment fragment;

    public MainFragment$9(MainFragment mainfragment, Context context, List list) {
        super(context, list);
        fragment = mainfragment;
    }

    /**
     * Cancel closes the popup, shows the hidden folders again and leaves edit mode.
     */
    @Override
    public void onCancelClick() {
        notifyDismiss();
        fragment.showHiddenFolders();
        fragment.setEditMode(false, null);
    }

    @Override
    public void onOkClick() {
        notifyDismiss();
        fragment.showDeleteDialog();
        Analytics2.onEvent(getContext(), "UF_ContentMenuDeleteOK", "ContentVideoList");
    }
}
