/*
 * Builds the list of share methods usable on this device in the order Facebook, email, MMS. Only
 * methods whose constructor marked them available are kept, and each kept method receives the
 * share data when one is given.
 */
package com.talnero.playit;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class ShareMethodLoader {
    public static boolean hasShareMethods(Context context) {
    	// Passes null share data, so this only constructs the methods to test their availability.
    	return getShareMethods(context, null).size() > 0;
    }
    
    public static List<ShareMethod> getShareMethods(Context context, ShareData shareData) {
        List<ShareMethod> methods = new ArrayList<ShareMethod>();

        // Facebook is only tried above API level 14 (Ice Cream Sandwich).
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            addIfAvailable(methods, new FacebookShareMethod(context));
        }
        addIfAvailable(methods, new EmailShareMethod(context));
        addIfAvailable(methods, new MmsShareMethod(context));

        // set share data
        if (shareData != null) {
            for (ShareMethod method : methods) {
                method.setShareData(shareData);
            }
        }
        return methods;
    }
    
    private static void addIfAvailable(List<ShareMethod> methods, ShareMethod method) {
        if (method.available) {
            methods.add(method);
        }
    }
}
