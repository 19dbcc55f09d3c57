/*
 * Static app settings: a fixed name and website string, a check for the first release, and the app
 * folder on external storage. setContext must be called before isFirstVersion can return true,
 * because that check reads package info through the stored context.
 */
package com.talnero.playit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

public class AppConfig {
    private static Context appContext = null;
    public static void setContext(Context context) {
        appContext = context;
    }

    public static String getAppName() {
	    return "Splayer";
    }

    public static String getWebsite() {
	    return "www.videoplayer.example";
    }

	/**
	 * True only when the installed package's versionCode is exactly 1. A null context or a failed
	 * package lookup leaves the result false.
	 */
	public static boolean isFirstVersion(){
		boolean firstVersion = false;
		if(appContext!=null){
			String pkName = appContext.getPackageName();
			PackageManager pm = appContext.getPackageManager();
			try {
				PackageInfo pinfo = pm.getPackageInfo(pkName, 0);
				int versionCode = pinfo.versionCode;
				if(versionCode == 1){
					firstVersion = true;
				}
			}catch(PackageManager.NameNotFoundException nnfe){

			}
		}
		return firstVersion;
	}

	/**
	 * Appends a fixed app subfolder, with a trailing slash, to the external storage root.
	 */
	public static MediaItem getStorageFolder() {
        return MediaItem.fromPath(Environment.getExternalStorageDirectory() + "/Splayer/");
    }
}
