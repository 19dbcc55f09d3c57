/*
 * Checks that AnalyticsHub passes page and event calls to each registered AnalyticsTracker
 * according to its page and event flags, in the order they were made. Two recording trackers are
 * added to the hub's shared trackers list. A page is opened, three events are sent through the
 * analytics helpers and the page is closed, then each tracker's recorded calls are compared. The
 * Firebase-style tracker at the head of the list is checked through its log output.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsDispatchTest {

    /** Records what reaches it, as a tracker backend would receive it. */
    static class RecordingTracker extends AnalyticsTracker {
        /**
         * Synchronized because calls may be recorded off the test thread; the test reads the list
         * only after the latch below opens.
         */
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        /**
         * Counted down by the page-out call, the last one the test makes, so once it opens every
         * earlier call should already be recorded.
         */
        final CountDownLatch pageOut = new CountDownLatch(1);

        RecordingTracker(boolean page, boolean event) {
            super(page, event);
        }

        @Override public void onPageIn(Context c) { calls.add("pageIn"); }
        @Override public void onPageOut(Context c) { calls.add("pageOut"); pageOut.countDown(); }
        @Override public void trackEvent(Context c, String id) { calls.add(id); }
        @Override public void trackEventWithLabel(Context c, String id, String label) { calls.add(id + ":" + label); }
        /**
         * Params are recorded through the map's toString, giving for example
         * UF_MainClickSort{type=duration}.
         */
        @Override public void trackEventWithParams(Context c, String id, HashMap<String, String> p) { calls.add(id + p); }
        @Override public void trackError(Context c, Throwable t) { calls.add("error"); }
        @Override public void flush() { }
    }

    @Test
    public void eventsReachTheTrackersWhoseFlagsAreOnInOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity page = Robolectric.buildActivity(Activity.class).get();
        // A tracker with events off should see only the page in and out.
        RecordingTracker pagesOnly = new RecordingTracker(true, false);
        RecordingTracker all = new RecordingTracker(true, true);
        // The list is the hub's shared singleton state, so the finally block removes both trackers
        // for later tests.
        List<AnalyticsTracker> trackers = AnalyticsHub.getInstance().trackers;
        trackers.add(pagesOnly);
        trackers.add(all);
        try {
            AnalyticsHub.onResume(page);
            BaseAnalytics.collectOnclick(context, "UF_ContentClickMore", "ContentVideoList");
            MainAnalytics.collectMainClickSort(context, 4);
            BaseAnalytics.collectOnclick(context, "UF_HistoryClearClick");
            AnalyticsHub.onPause(page);

            assertTrue(all.pageOut.await(10, TimeUnit.SECONDS));
            assertEquals(Arrays.asList("pageIn", "UF_ContentClickMore:ContentVideoList",
                    "UF_MainClickSort{type=duration}", "UF_HistoryClearClick", "pageOut"), all.calls);
            assertEquals(Arrays.asList("pageIn", "pageOut"), pagesOnly.calls);
            // the Firebase-style tracker, first in the list, logged the page's in and out too
            List<String> pages = new ArrayList<String>();
            // Only messages that start with Page are kept, leaving out any event logs under the
            // same tag.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
                if (item.msg.startsWith("Page")) {
                    pages.add(item.msg);
                }
            }
            assertEquals(Arrays.asList("PageIn Bundle[{name=android.app.Activity}]",
                    "PageOut Bundle[{name=android.app.Activity}]"), pages);
        } finally {
            trackers.remove(pagesOnly);
            trackers.remove(all);
        }
    }
}
