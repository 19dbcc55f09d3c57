package com.talnero.playit;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * Holds an int, a title and a PendingIntent exposed through accessors. This class has no setter
 * for extras or remoteInputs.
 */
public class CompatNotificationAction extends NotificationActionBase {
    public static final NotificationActionFactory FACTORY = new CompatNotificationActionFactory();

    public int icon;

    public CharSequence title;

    public PendingIntent actionIntent;

    private Bundle extras;
    private NotificationRemoteInput[] remoteInputs;


    @Override
    public int getIcon() {
        return icon;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public PendingIntent getActionIntent() {
        return actionIntent;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public NotificationRemoteInput[] getRemoteInputs() {
        return remoteInputs;
    }
}
