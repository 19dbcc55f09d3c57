/*
 * Opens popup pages in a test host activity and checks which callback events fire for each way a
 * page can end. The open helper wraps a popup in a page, attaches a callback that logs to a shared
 * buffer, shows the page and drains the main looper. The single test reuses that buffer across the
 * chained-popup, back-key and mask-tap phases, so each later expectation repeats every earlier
 * entry.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;

import com.talnero.playit.edit.popupview.base.BasePopupView;
import com.ushasdit.badoink.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupPageTest {

    public static class Host extends PopupFragmentActivity {
    }

    /**
     * Minimal popup content: it reports bottom gravity and ignores any title it is given.
     */
    static class Popup extends BasePopupView {
        Popup(Context context) {
            super(context);
        }

        @Override
        public int getGravity() {
            return Gravity.BOTTOM;
        }

        @Override
        public void setTitle(String text) {
        }
    }

    /**
     * Never cleared, so it holds the whole test's history of show, confirm and dismiss entries in
     * order.
     */
    private final StringBuilder heard = new StringBuilder();

    private PopupPage open(Host host, BasePopupView content) {
        PopupPage page = new PopupPage(content);
        page.setCallback(new MenuCallback() {
            public void onShow() { heard.append("show;"); }
            public void onConfirm() { heard.append("confirm;"); }
            public void onDismiss() { heard.append("dismiss;"); }
        });
        DeviceUtils.showPopup(host, page);
        // The drain lets the show transaction commit, so getView and isAdded reflect the shown
        // page and the show entry is already logged.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void popupChainEndsInConfirmAndOutsideCloseInDismiss() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        // a popup hands over to the next one, which ends the chain
        Popup menu = new Popup(host);
        PopupPage page = open(host, menu);
        assertEquals("show;", heard.toString());
        Popup rename = new Popup(host);
        menu.notifyNext(rename);
        // The next popup must end up inside the existing page's popup container rather than in a
        // page of its own.
        assertSame(page.getView().findViewById(R.id.popup), rename.getParent());
        rename.notifyDismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("show;confirm;", heard.toString());
        assertFalse(page.isAdded());
        // Once the chain has closed the page, the host has nothing pending, so this returns false.
        assertFalse(host.dismissPendingFragment());

        // the back key (MainActivity) closes the pending page
        page = open(host, new Popup(host));
        // True means a page was pending and was closed; the drain that follows lets its removal
        // commit.
        assertTrue(host.dismissPendingFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isAdded());

        // so does a tap on the mask
        page = open(host, new Popup(host));
        page.getView().findViewById(R.id.bg_mask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isAdded());
        // Expected log: confirm after the chain, then dismiss after each of the two later pages.
        assertEquals("show;confirm;show;dismiss;show;dismiss;", heard.toString());
    }
}
