package com.belmevex.mytest.activity.jlpt.new_exam;

import androidx.viewpager.widget.ViewPager;

/**
 * All callbacks are empty, so registering this listener changes nothing about paging.
 */
class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    public EmptyPageChangeListener() {
    }
}
