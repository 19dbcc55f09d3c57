/*
 * Invite screen that offers Bluetooth sending when the device reports the Bluetooth feature, and a
 * grid of share methods when ShareMethodLoader finds any. onCreate sets the status bar color and
 * layout, then initViews decides which sections stay visible and builds the share payload around
 * inviteUrl. A result with request code 4097 and RESULT_OK makes the activity call
 * BluetoothSender.send.
 */
package com.talnero.playit.invite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnero.playit.BaseActivity;
import com.talnero.playit.BluetoothClickListener;
import com.talnero.playit.BluetoothSender;
import com.talnero.playit.InviteTask;
import com.talnero.playit.Logger;
import com.talnero.playit.ShareCallback;
import com.talnero.playit.ShareCallbackImpl;
import com.talnero.playit.ShareData;
import com.talnero.playit.ShareMethodAdapter;
import com.talnero.playit.ShareMethodLoader;
import com.talnero.playit.StatusBarColorHelper;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.TitlebarActivity;
import com.ushasdit.badoink.player.R;

public class InviteActivity extends TitlebarActivity {
    private String inviteUrl = "https://play.google.com/store/apps/details?id=com.talnero.playit";
    private GridView gridView;
    private ShareData shareData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarColorHelper.setStatusBarColor(this, 0);
        setContentView(R.layout.invite_activity);
        initViews();
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener is ready when
     * initViews attaches it.
     */
    private View.OnClickListener bluetoothClickListener = new BluetoothClickListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 4097 with RESULT_OK sends over Bluetooth; any exception from the send
        // is logged under "UI.InviteActivity" instead of propagating, and super is called for
        // every request.
        switch (requestCode) {
            case 4097:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        BluetoothSender.send(this);
                    } catch (Exception e) {
                        Logger.error("UI.InviteActivity", e);
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static entry point: queues an InviteTask for the given activity on TaskRunner without
     * needing an InviteActivity instance.
     */
    public static void startInvite(final BaseActivity activity) {
        TaskRunner.execute(new InviteTask(activity));
    }

    private boolean isBluetoothAvailable() {
        PackageManager pm = getPackageManager();
        FeatureInfo[] features = pm.getSystemAvailableFeatures();
        // A null or empty feature array, or one without FEATURE_BLUETOOTH, yields false.
        if (features != null && features.length > 0) {
            for (FeatureInfo f : features) {
                if (PackageManager.FEATURE_BLUETOOTH.equals(f.name)) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    private void initViews() {
        showTitle(R.string.about_invite_frds);

        if (isBluetoothAvailable()) {
            findViewById(R.id.invite_by_bluetooth).setOnClickListener(bluetoothClickListener);
        } else {
            findViewById(R.id.bluetooth_content).setVisibility(View.GONE);
            // Bluetooth is unavailable: hide its section and retitle the remaining ones
            TextView qrcodeTitle = (TextView) findViewById(R.id.invite_qrcode_title);
            qrcodeTitle.setText(R.string.invite_method_one);
            TextView socialShareTitle = (TextView) findViewById(R.id.invite_social_share_title);
            socialShareTitle.setText(R.string.invite_method_two);
        }

        // Social share
        final View socialShareView = findViewById(R.id.social_share);
        // The share bundle carries the app name as "title", the formatted invite message as "msg"
        // and inviteUrl as "webpage"; shareData keeps it together with shareListener for the
        // listed share methods.
        if (ShareMethodLoader.hasShareMethods(this)) {
            Bundle b = new Bundle();
            String content = getString(R.string.invite_message,
                    inviteUrl);
            b.putString("title", getString(R.string.app_name));
            b.putString("msg", content);
            b.putString("webpage", inviteUrl);
            shareData = new ShareData(b, shareListener);

            gridView = (GridView) findViewById(R.id.grid_view);
            ShareMethodAdapter adapter = new ShareMethodAdapter(this, ShareMethodLoader.getShareMethods(this, shareData));
            gridView.setAdapter(adapter);
            gridView.setSelector(R.drawable.invite_item_bg);
            socialShareView.setVisibility(View.VISIBLE);

            ScrollView sv = (ScrollView) findViewById(R.id.scroll_view);
            // Requests a scroll back to the top once the grid is filled.
            sv.smoothScrollTo(0, 0);
        } else {
            socialShareView.setVisibility(View.GONE);
        }
    }

    /**
     * Like bluetoothClickListener, this is set at construction, so it is non-null when initViews
     * builds ShareData even though it is declared below that method.
     */
    private ShareCallback shareListener = new ShareCallbackImpl(this);

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }
}
