package com.talnero.playit;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id sent with play reports. Apps may no longer read the IMEI (API 29+), so this is
 * the ANDROID_ID, or "" when it can't be read.
 */
public final class DeviceInfo {
    private DeviceInfo() {}

    public static String getDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
