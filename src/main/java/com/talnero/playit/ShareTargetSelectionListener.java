/*
 * Launches the chosen share: an explicit ACTION_SEND intent to the picked activity, carrying a
 * text line and, when there is a video, its FileProvider content URI; it then closes the dialog
 * and reports the package name.
 */
package com.talnero.playit;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class ShareTargetSelectionListener implements ShareItemListener {

    final ShareDialog dialog;

    ShareTargetSelectionListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShareTargetSelected(int position, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        ShareTarget target = this.dialog.adapter.getItem(position);
        intent.setComponent(new ComponentName(target.getPackageName(), target.getActivityName()));
        intent.setType("video/*");
        intent.putExtra(android.content.Intent.EXTRA_TEXT,
                dialog.context.getString(com.ushasdit.badoink.player.R.string.share_dialog_from_s_player));
        if (this.dialog.mediaFile != null) {
            // The authority is the app package name plus ".fileprovider" and must match a
            // FileProvider declared in the manifest for getUriForFile to succeed.
            intent.putExtra(android.content.Intent.EXTRA_STREAM, android.support.v4.content.FileProvider.getUriForFile(dialog.context,
                    dialog.context.getPackageName() + ".fileprovider", new File(this.dialog.mediaFile.getFilePath())));
        }


        // NEW_TASK allows starting from a non-Activity context; the read grant lets the receiving
        // app open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.dialog.context.startActivity(intent);

        // The dialog closes after the launch, and the package name is reported last.
        this.dialog.dismiss();

        ContentAnalytics.collectSharePackageName(this.dialog.context, packageName);
    }
}
