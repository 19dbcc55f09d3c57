/*
 * Builds a ShareDialog for a video and shows it under the given tag, or a short toast when no app
 * can take the share. It also scans the activity's fragments for a dialog on screen.
 */
package com.talnero.playit;

import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.ushasdit.badoink.player.R;

/**
 * Shows the share dialog of the apps that take a video, and tells whether a dialog is up.
 */
public class DialogUtils {
    public static void showShareDialog(BaseActivity activity, VideoDetailItem item, String tag) {
        ShareDialog dialog = new ShareDialog(activity, item);
        if (dialog.getTargetCount() == 0) {
            Toast.makeText(activity, R.string.share_dialog_no_share_app_toast, Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.show(activity.getSupportFragmentManager(), tag);
    }

    public static boolean isDialogShowing(BaseActivity activity) {
        if (activity == null) {
            return false;
        }
        // Gives true only for a fragment that is a DialogFragment, is set to show as a dialog and
        // is added. A null activity gives false.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getShowsDialog()
                    && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }
}
