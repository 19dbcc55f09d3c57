/*
 * Plain holder for one share destination: the activity's package and class name, used to build an
 * explicit intent, plus its label and icon loaded from PackageManager.
 */
package com.talnero.playit;

import android.graphics.drawable.Drawable;

class ShareTarget {

    final ShareDialog dialog;
    private Drawable icon;
    private String label;
    private String packageName;
    private String activityName;

    ShareTarget(ShareDialog dialog) {
        super();
        this.dialog = dialog;

    }

    /**
     * Fields stay null until ShareDialog.queryShareTargets fills them right after construction.
     */
    void setIcon(Drawable icon) {
        this.icon = icon;
    }

    void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    final void setLabel(String label) {
        this.label = label;
    }

    final void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    final String getPackageName() {
        return packageName;
    }

    final Drawable getIcon() {
        return icon;
    }

    final String getLabel() {
        return label;
    }

    final String getActivityName() {
        return activityName;
    }
}
