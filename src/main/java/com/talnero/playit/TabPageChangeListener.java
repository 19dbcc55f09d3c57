/*
 * Keeps a HorizontalTabView in step with its ViewPager. While pages scroll, it stores the position
 * and fraction, scrolls the tab strip by that fraction of the current tab's width and redraws.
 * When a page is selected, it marks that tab. Each callback is also passed to the tab view's
 * delegatePageListener when one is set.
 */
package com.talnero.playit;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.talnero.playit.widget.HorizontalTabView;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final HorizontalTabView tabView;

    private TabPageChangeListener(HorizontalTabView tabView) {
        this.tabView = tabView;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // An empty pager skips everything, including the delegate call.
        if (HorizontalTabView.getViewPager(this.tabView).getChildCount() == 0) {
            return;
        }

        HorizontalTabView.setCurrentPosition(this.tabView, position);
        HorizontalTabView.setCurrentPositionOffset(this.tabView, positionOffset);

        {
            View selectedTab = HorizontalTabView.getTabsContainer(this.tabView).getChildAt(position);

            if (selectedTab != null) {
                // An offset of 0.5 over a 200px tab scrolls the strip 100px past that tab.
                int offset = (int) (positionOffset * selectedTab.getWidth());
                HorizontalTabView.scrollToChild(this.tabView, position, offset);
            }
        }

        this.tabView.invalidate();
        if (this.tabView.delegatePageListener != null) {
                this.tabView.delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Once settled, snap to the current tab with no offset.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            HorizontalTabView.scrollToChild(this.tabView, HorizontalTabView.getViewPager(this.tabView).getCurrentItem(), 0);
        }

        if (this.tabView.delegatePageListener != null) {
            this.tabView.delegatePageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {

        // The delegate hears the selection before the tab view's own selectTab runs.
        if (this.tabView.delegatePageListener != null) {
            this.tabView.delegatePageListener.onPageSelected(position);
        }

        HorizontalTabView.selectTab(this.tabView, position);
    }

    /**
     * The marker argument is ignored; this only forwards to the private constructor.
     */
    public TabPageChangeListener(HorizontalTabView tabView, HorizontalTabViewAccess marker) {
        this(tabView);
    }
}
