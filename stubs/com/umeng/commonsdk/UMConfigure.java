// Stand-in for Umeng's UMConfigure (analytics set-up): the service can't be reached here; the call
// is only logged locally.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init key=" + appKey + " channel=" + channel);
    }
}
