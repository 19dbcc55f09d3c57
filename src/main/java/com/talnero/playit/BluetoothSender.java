package com.talnero.playit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sends the app's own package file: it is copied to the cache (where the file provider can serve
 * it) and handed to the Bluetooth app, or to the system share when no Bluetooth app answers.
 */
public class BluetoothSender {
    public static void send(Activity activity) throws IOException {
        File apk = new File(activity.getApplicationInfo().sourceDir);
        File dir = new File(activity.getCacheDir(), "apk");
        dir.mkdirs();
        File copy = new File(dir, activity.getString(com.ushasdit.badoink.player.R.string.app_name).replace(' ', '_') + ".apk");
        InputStream in = new FileInputStream(apk);
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", copy);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage("com.android.bluetooth");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, activity.getString(com.ushasdit.badoink.player.R.string.invite_by_bluetooth_text));
        }
        activity.startActivity(intent);
    }
}
