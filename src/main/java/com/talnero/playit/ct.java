package com.talnero.playit;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * A notification action's read side: icon, title, intent, extras and remote inputs.
 */
public abstract class ct {
    public abstract int a();

    public abstract CharSequence b();

    public abstract PendingIntent c();

    public abstract Bundle d();

    public abstract dl[] f();
}
