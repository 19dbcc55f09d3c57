/*
 * Per-tab click handler holding a fixed index: when the tab view is enabled it switches the
 * ViewPager to that page, and a disabled tab view ignores the click.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.widget.HorizontalTabView;

public class TabClickListener implements View.OnClickListener {

    final HorizontalTabView tabView;
    final int index;

    public TabClickListener(HorizontalTabView tabView, int index) {
        this.tabView = tabView;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (tabView.isEnabled()) {
            HorizontalTabView.getViewPager(this.tabView).setCurrentItem(this.index);
        }
    }
}
