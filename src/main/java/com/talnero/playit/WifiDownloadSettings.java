/*
 * Reads the Wi-Fi-only download flag, false when it was never stored.
 */
package com.talnero.playit;

public class WifiDownloadSettings {
    public static boolean isWifiDownloadOnly() {
        return new PreferenceStore(AppContext.get()).getBoolean("wifi_download_only", false);
    }
}
