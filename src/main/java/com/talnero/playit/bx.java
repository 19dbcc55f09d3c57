package com.talnero.playit;

import android.app.PendingIntent;
import android.os.Bundle;

/**
 * Holds an int, a title and a PendingIntent exposed through accessors. This class has no setter
 * for e or f.
 */
public class bx extends ct {
    public static final cu d = new by();

    public int a;

    public CharSequence b;

    public PendingIntent c;

    private Bundle e;
    private dd[] f;


    @Override
    public int a() {
        return a;
    }

    @Override
    public CharSequence b() {
        return b;
    }

    @Override
    public PendingIntent c() {
        return c;
    }

    @Override
    public Bundle d() {
        return e;
    }

    public dd[] e() {
        return f;
    }

    @Override
    public dl[] f() {
        // Returns the same array as e(), typed as dl[].
        return e();
    }
}
