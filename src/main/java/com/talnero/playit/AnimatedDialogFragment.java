/*
 * Dialog fragment base that gives its window a shared animation style and does not crash when it
 * is shown at a moment the FragmentManager refuses.
 */
package com.talnero.playit;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

public class AnimatedDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setWindowAnimations(com.ushasdit.badoink.player.R.style.common_dialog_animstyle);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // When no dialog exists, showsDialog is turned off before the superclass call, so the
        // superclass skips its dialog setup and the fragment acts as a plain embedded one.
        if (getDialog() == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            Logger.error("BaseDialogFragment", "show dialog exception " + e);
        }
    }
}
