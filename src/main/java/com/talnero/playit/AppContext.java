package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The process-wide application context, set once at start-up with init(context), and a hand-off
 * of objects between screens: putObject keeps an object and returns the key that an intent
 * carries, getObject gives it back.
 */
public final class AppContext {
    private static Context context;
    private static final Map<String, Object> objects = new HashMap<String, Object>();
    private static final AtomicLong nextKey = new AtomicLong();

    private AppContext() {}

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getInstance() {
        return context;
    }

    public static String putObject(Object object) {
        String key = "obj_" + nextKey.incrementAndGet();
        synchronized (objects) {
            objects.put(key, object);
        }
        return key;
    }

    public static Object getObject(String key) {
        if (key == null) {
            return null;
        }
        synchronized (objects) {
            return objects.get(key);
        }
    }
}
