/*
 * Checks that an activity built on TitlebarActivity gets a working title bar. The nested Screen
 * sets a plain TextView as content and a title in onCreate, and records each bar button callback
 * into one shared string. The single test runs Screen through Robolectric's lifecycle, checks the
 * bar's title and where the content was placed, then clicks left and right. The right button is
 * only checked for visibility after setEditMode, so the order is left click, then edit mode, then
 * right click.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnero.playit.widget.ActionBarView;
import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitlebarScreenTest {

    /**
     * Public and static so Robolectric can create it reflectively as a standalone activity with a
     * no-argument constructor.
     */
    public static class Screen extends TitlebarActivity {
        /**
         * Each handler appends its own token ending in ';', so the final string shows both which
         * callbacks ran and in what order.
         */
        final StringBuilder heard = new StringBuilder();
        TextView body;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            body = new TextView(this);
            body.setText("body");
            // The test expects body to land inside the content_view container under the bar, not
            // to replace the whole window content.
            setContentView(body);
            showTitle("Favorites");
        }

        @Override
        public void onLeftButtonClick() {
            heard.append("left;");
        }

        @Override
        public void onRightButtonClick() {
            heard.append("right;");
        }
    }

    @Test
    public void titleBarButtonsReachTheScreensHandlers() {
        // setup() drives create, start and resume, so onCreate has already built the bar and set
        // the title before anything is looked up.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        ActionBarView bar = (ActionBarView) screen.findViewById(R.id.common_titlebar);
        assertEquals("Favorites", ((TextView) bar.findViewById(R.id.title)).getText().toString());
        // the content sits in content_view under the bar; the loading view is gone
        assertSame(screen.findViewById(R.id.content_view), screen.body.getParent());
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());

        bar.findViewById(R.id.left_button).performClick();
        // The right button's visibility is asserted only after edit mode is switched on.
        bar.setEditMode();
        assertEquals(View.VISIBLE, bar.findViewById(R.id.right_button).getVisibility());
        bar.findViewById(R.id.right_button).performClick();
        // "left;right;" means each click reached its handler exactly once, in click order.
        assertEquals("left;right;", screen.heard.toString());
    }
}
