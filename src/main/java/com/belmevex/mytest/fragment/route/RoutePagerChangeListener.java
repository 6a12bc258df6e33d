/*
 * Watches the practice pager: each selected page is shown through showQuestion, and a drag past
 * the last page closes the screen. A drag (state 1) on the last of several pages while answers are
 * hidden sets pendingFlag. Settling (state 2) clears the flag, so only a drag that returns to idle
 * (state 0) without settling marks the page finished and closes.
 */
package com.belmevex.mytest.fragment.route;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

class RoutePagerChangeListener implements ViewPager.OnPageChangeListener {

    public final RoutePracticeFragment fragment;
    public final List pageList;

    public RoutePagerChangeListener(RoutePracticeFragment fragment, List pageList) {
        this.fragment = fragment;
        this.pageList = pageList;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        RoutePracticeFragment fragment = this.fragment;
        if (i == 2) {
            fragment.pendingFlag = false;
        }
        if (i == 0 && fragment.pendingFlag) {
            fragment.pagerAdapter.setFinished(fragment.currentPosition, true);
            fragment.handleBack();
        }
        if (i == 1 && fragment.currentPosition == pageList.size() - 1 && !fragment.showAnswer && pageList.size() > 1) {
            fragment.pendingFlag = true;
        }
    }

    @Override
    public void onPageSelected(int i) {
        fragment.showQuestion(i);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
