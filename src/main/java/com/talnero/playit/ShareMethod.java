package com.talnero.playit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * One way of sharing (Facebook, email, MMS): its label and icon, whether the device offers it,
 * and what a tap on it does with the share data.
 */
public abstract class ShareMethod {
    final Context context;
    final String id;
    int labelResId;
    int iconResId;
    View.OnClickListener onClickListener;
    boolean available;
    ShareData shareData;

    public ShareMethod(Context context, String id, int labelResId, int iconResId) {
        this.context = context;
        this.id = id;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public String getId() {
        return id;
    }

    public Context getContext() {
        return context;
    }

    public ShareData getShareData() {
        return shareData;
    }

    /**
     * The installed packages, keyed by package name.
     */
    Map<String, PackageInfo> getInstalledPackages(Context context) {
        Map<String, PackageInfo> packages = new HashMap<String, PackageInfo>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            packages.put(info.packageName, info);
        }
        return packages;
    }
}
