package com.talnero.playit.content.activity;

import android.content.Context;

import com.talnero.playit.Analytics2;
import com.talnero.playit.BaseListActivity;
import com.talnero.playit.DeleteDialogOwner;
import com.talnero.playit.edit.popupview.DeletePopupView;

import java.util.List;

/**
 * Delete-confirmation popup for the owner's activity.
 */
public class ContentLoadActivity$5$1
extends DeletePopupView {
    final DeleteDialogOwner owner;

    public ContentLoadActivity$5$1(DeleteDialogOwner deleteDialogOwner, Context context, List list) {
        super(context, list);
        this.owner = deleteDialogOwner;
    }

    @Override
    public void onCancelClick() {
        this.dismiss();
        this.owner.activity.onSelectionChanged(false, null);
        this.owner.activity.editController.exitEditMode();
    }

    @Override
    public void onOkClick() {
        // Dismisses before deleting. The event is logged with the activity's screen name.
        this.dismiss();
        BaseListActivity.deleteSelectedItems(this.owner.activity);
        Analytics2.onEvent(this.getContext(), "UF_ContentMenuDeleteOK", this.owner.activity.getScreenName());
    }
}
