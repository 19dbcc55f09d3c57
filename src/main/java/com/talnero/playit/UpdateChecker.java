/*
 * Decides from two stored integers whether a newer build is on offer. upgrade_flag must be
 * non-zero, and upgrade_new_verson must be greater than the installed version code. Only an
 * Activity context can show the update dialog. Any other context, and every case without an offer,
 * gets the no-new-version toast.
 */
package com.talnero.playit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.talnero.browser.WebMarketActivity;
import com.ushasdit.badoink.player.R;

/**
 * "Check for update" (About and the drawer): the cloud-config values upgrade_flag and
 * upgrade_new_verson against the app's version code. A newer version shows the update dialog,
 * whose button opens the store; otherwise a toast says there is no new version.
 */
public class UpdateChecker {
    public static void checkUpdate(Context context) {
        int current = 0;
        try {
            // If the lookup fails, current stays 0, so any stored version above 0 counts as newer.
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            Logger.error("UpdateChecker", e);
        }
        // Both values default to 0 when absent, and that combination always leads to the toast.
        boolean offered = PrefsHelper.getInt(context, "upgrade_flag", 0) != 0;
        if (offered && PrefsHelper.getInt(context, "upgrade_new_verson", 0) > current && context instanceof Activity) {
            showUpdateDialog((Activity) context);
        } else {
            Toast.makeText(context, R.string.upgrade_no_new_version, Toast.LENGTH_SHORT).show();
        }
    }

    private static void showUpdateDialog(final Activity activity) {
        // The dialog is a plain Dialog with no title bar, laid out from dialog_update_fragment,
        // and its title text is set to the app name.
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_fragment);
        ((TextView) dialog.findViewById(R.id.update_remind_title)).setText(R.string.app_name);
        dialog.findViewById(R.id.update_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.update_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                WebMarketActivity.openStore(activity, activity.getString(R.string.app_name), "from_update", "update", "upgrade", false);
            }
        });
        dialog.show();
    }
}
