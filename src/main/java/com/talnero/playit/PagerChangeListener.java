package com.talnero.playit;

import android.support.v4.view.ViewPager;

class PagerChangeListener implements ViewPager.OnPageChangeListener {

    final MainFragment mainFragment;

    PagerChangeListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // Page 0 counts all items; other pages count the children of that page's folder.
            // Any exception is swallowed so logging never affects paging.
            int size = position == 0 ? mainFragment.adapter.getAllItems().size() : mainFragment.adapter.getFolders().get(position - 1).children.size();
            ContentAnalytics.collectContentFolderChoose(mainFragment.getContext(), position, size);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
