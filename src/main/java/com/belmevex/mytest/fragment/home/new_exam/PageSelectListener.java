/*
 * Forwards ViewPager page selections to JLPTTestOneFragment.onPageSelected and ignores scroll
 * offsets and scroll state changes; PagerSetupTask mode 0 registers it.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import androidx.viewpager.widget.ViewPager;

// forwards page selection to the fragment
class PageSelectListener implements ViewPager.OnPageChangeListener {
    public final JLPTTestOneFragment fragment;

    public PageSelectListener(JLPTTestOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        this.fragment.onPageSelected(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
