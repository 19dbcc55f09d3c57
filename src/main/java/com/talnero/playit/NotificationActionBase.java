package com.talnero.playit;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * A notification action's read side: icon, title, intent, extras and remote inputs.
 */
public abstract class NotificationActionBase {
    public abstract int getIcon();

    public abstract CharSequence getTitle();

    public abstract PendingIntent getActionIntent();

    public abstract Bundle getExtras();

    public abstract NotificationRemoteInputBase[] getRemoteInputs();
}
