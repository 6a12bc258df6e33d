/*
 * A ViewPager page listener that ignores every event: page selection, scrolling and scroll state
 * changes all do nothing.
 */
package com.belmevex.mytest.activity.competency_assessment;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public PageChangeListener() {}
}
