package com.talnero.playit;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.talnero.playit.invite.InviteActivity;

/**
 * The invite screen's Bluetooth button: asks to turn Bluetooth on (the answer comes back to
 * InviteActivity.onActivityResult as request 4097), or sends the app at once when it is on.
 */
public class BluetoothClickListener implements View.OnClickListener {
    private final InviteActivity activity;

    public BluetoothClickListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter != null && !adapter.isEnabled()) {
                SubtitleStyleAnalytics.reportBluetoothShareDialog(activity, "enable");
                activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 4097);
                return;
            }
        } catch (SecurityException e) {
            Logger.error("UI.InviteActivity", e);
        }
        try {
            SubtitleStyleAnalytics.reportBluetoothShareDialog(activity, "send");
            BluetoothSender.send(activity);
        } catch (Exception e) {
            Logger.error("UI.InviteActivity", e);
        }
    }
}
