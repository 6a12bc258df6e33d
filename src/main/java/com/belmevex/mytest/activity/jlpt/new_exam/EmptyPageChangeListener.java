/*
 * Page-change listener whose callbacks ignore scroll state, scroll offsets and page selection, for
 * places that need a listener that does nothing.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import androidx.viewpager.widget.ViewPager;

class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    public EmptyPageChangeListener() {
    }
}
