// Stand-in for Umeng's MobclickAgent (page analytics): accepts the page-collection mode and logs it.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d("MobclickAgent", "page collection " + mode);
    }
}
