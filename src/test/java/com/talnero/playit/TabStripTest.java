/*
 * Builds a tab strip above a custom pager in a vertical layout, binds them, and checks both
 * directions of sync: moving the pager selects the matching tab and reaches a page listener
 * registered on the strip, while tapping a tab moves the pager. It also checks the tab label text
 * and that taps on a disabled strip leave the pager where it is. TitledPages supplies three text
 * pages whose titles become the tabs.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnero.playit.widget.CustomViewPager;
import com.talnero.playit.widget.HorizontalTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabStripTest {

    /** The pager drives the strip (TabPageChangeListener) and a tab tap drives the pager (TabClickListener). */
    @Test
    public void tabStripFollowsThePagerAndTurnsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        HorizontalTabView tabs = new HorizontalTabView(activity);
        CustomViewPager pager = new CustomViewPager(activity);
        pager.setId(View.generateViewId());
        // -1 is MATCH_PARENT for the width; the strip is 120 px high and the pager 600 px.
        root.addView(tabs, new LinearLayout.LayoutParams(-1, 120));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 600));
        activity.setContentView(root);
        pager.setAdapter(new TitledPages("All(3)", "Camera(2)", "Movies(1)"));
        final int[] selected = {-1};
        // The listener is set on the strip, not on the pager, so selected only changes when the
        // strip passes pager events on.
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected[0] = position;
            }
        });
        // The adapter is already set when the pager is bound, so its three titles are there to
        // build tabs from.
        tabs.setViewPager(pager);
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout strip = HorizontalTabView.getTabsContainer(tabs);
        assertEquals(3, strip.getChildCount());
        // The page title Camera(2) is expected to appear upper-cased on the tab.
        assertEquals("CAMERA(2)", ((TextView) strip.getChildAt(1)).getText().toString());
        // The first tab starts selected, matching the pager's initial item 0.
        assertTrue(strip.getChildAt(0).isSelected());

        // Moving the pager to item 2 must move the selection from tab 0 to tab 2 and report
        // position 2 to the forwarded listener.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(strip.getChildAt(2).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());
        assertEquals(2, selected[0]);

        strip.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());

        // a disabled strip (edit mode) ignores taps
        tabs.setEnabled(false);
        strip.getChildAt(0).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Minimal adapter: each page is a TextView added to the container, and because instantiateItem
     * returns that view, isViewFromObject can compare by identity.
     */
    private static class TitledPages extends PagerAdapter {
        private final String[] titles;

        TitledPages(String... titles) {
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setText(titles[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view instantiateItem added, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
