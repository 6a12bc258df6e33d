/*
 * Watches ViewPager scroll states so that dragging past the last page finishes the exam. A drag
 * (state 1) that starts on the last page sets isFinished, as long as answers are hidden and there
 * is more than one page. Settling (state 2) clears the flag. Reaching idle (state 0) with the flag
 * still set marks the page and calls handleFinish.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

class ExamPageChangeListener implements ViewPager.OnPageChangeListener {

    public final TestOnlineExamActivity activity;
    public final ArrayList pages;

    public ExamPageChangeListener(TestOnlineExamActivity activity, ArrayList pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        TestOnlineExamActivity mAct = activity;
        if (state == 2) {
            mAct.isFinished = false;
        }
        if (state == 0 && mAct.isFinished) {
            mAct.pagerAdapter.updatePageState(mAct.currentPosition, true);
            mAct.handleFinish();
        }
        if (state == 1) {
            int currentPos = mAct.currentPosition;
            if (currentPos == pages.size() - 1 && !mAct.showAnswer && pages.size() > 1) {
                mAct.isFinished = true;
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        String str = TestOnlineExamActivity.TAG;
        activity.showQuestion(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
