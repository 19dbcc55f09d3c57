/*
 * Offers two ways to pass the preserved key list to PrefsHelper, one gated on network connectivity
 * and one on a refresh policy for the current network kind.
 */
package com.talnero.playit;

import android.content.Context;
import android.util.Pair;

public class ConfigSync {

    public static void syncRemoteConfig(Context context) {
        Pair<Boolean, Boolean> connectedPair = NetworkUtils.getNetworkState(context);
        // Either element of the network state pair being true counts as connected, and with both
        // false nothing is synced.
        if (connectedPair.first || connectedPair.second) {
            PrefsHelper.syncConfigs(context, PreservedKeys.getPreservedKeys(), null);
        }
    }

    public static void syncRemoteConfigByNetwork(Context context, boolean loadIfNeed, boolean wifi) {
        RefreshPolicy policy = ConfigFactory.getNetworkConfig(context, loadIfNeed, wifi);
        // shouldRefresh decides, and the period behind it comes from ConfigFactory and differs for
        // Wi-Fi and mobile.
        if (policy.shouldRefresh()) {
            PrefsHelper.refreshConfigs(context, false, PreservedKeys.getPreservedKeys(), null);
        }
    }
}
