package com.talnero.playit;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The analytics hub: every page and event call becomes one of the event tasks, run in order on one
 * background thread, which hands it to each tracker in `trackers` whose page or event flag is on.
 * There are three trackers (Firebase-style bundle, Umeng-style SDK, managed facade); the
 * cloud-config keys umeng_page_use/umeng_event_use and beyla_page_use/beyla_event_use (1 = on,
 * the default) switch the last two.
 */
public final class AnalyticsHub {
    private static AnalyticsHub instance;

    private static final ExecutorService statsThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Stats");
            t.setDaemon(true);
            return t;
        }
    });

    public final List<AnalyticsTracker> trackers = new CopyOnWriteArrayList<AnalyticsTracker>();

    private AnalyticsHub(Context context) {
        trackers.add(new BundleAnalyticsTracker(true, true));
        trackers.add(new SdkAnalyticsTracker(flag(context, "umeng_page_use"), flag(context, "umeng_event_use")));
        trackers.add(new ManagedAnalyticsTracker(context, "playit", flag(context, "beyla_page_use"), flag(context, "beyla_event_use")));
        for (AnalyticsTracker tracker : trackers) {
            tracker.onInit(context);
        }
    }

    private static boolean flag(Context context, String key) {
        return context == null || PrefsHelper.getInt(context, key, 1) != 0;
    }

    public static synchronized AnalyticsHub getInstance() {
        if (instance == null) {
            instance = new AnalyticsHub(AppContext.get());
        }
        return instance;
    }

    private static void post(Runnable task) {
        getInstance();
        statsThread.execute(task);
    }

    public static void onEvent(Context context, String eventId) {
        post(new EventTask("Stats.onEvent", context, eventId));
    }

    public static void onEvent(Context context, String eventId, String label) {
        post(new LabelEventTask("Stats.onEvent", context, eventId, label));
    }

    public static void onEvent(Context context, String eventId, HashMap<String, String> info) {
        post(new InfoEventTask("Stats.onEvent", context, eventId, info));
    }

    public static void collectEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void collectEventWithLabel(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void collectEventWithParams(Context context, String eventId, HashMap<String, String> params) {
        post(new RandomEventTask("Stats.onRandomEvent", context, eventId, params));
    }

    public static void recordEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void reportEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    /**
     * A screen comes to the front: page-in for every tracker whose page flag is on.
     */
    public static void onResume(final Context context) {
        post(new Runnable() {
            @Override
            public void run() {
                for (AnalyticsTracker tracker : getInstance().trackers) {
                    if (tracker.getPageEnabled()) {
                        tracker.onPageIn(context);
                    }
                }
            }
        });
    }

    public static void onPause(Context context) {
        post(new ContextEventTask("Stats.onPause", context));
    }

    public static void onActivityResume(Context context) {
        onResume(context);
    }

    public static void onActivityPause(Context context) {
        onPause(context);
    }

    /**
     * The app is leaving: each tracker sends what it holds.
     */
    public static void onExit() {
        post(new Runnable() {
            @Override
            public void run() {
                for (AnalyticsTracker tracker : getInstance().trackers) {
                    tracker.flush();
                }
            }
        });
    }
}
