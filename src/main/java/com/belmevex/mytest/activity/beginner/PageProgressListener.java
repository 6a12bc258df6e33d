/*
 * Sets IntroduceBeginnerActivity's progress bar from the selected intro page; only page selection
 * changes it, and scroll callbacks are ignored.
 */
package com.belmevex.mytest.activity.beginner;

import android.os.Build;

import androidx.viewpager.widget.ViewPager;

class PageProgressListener implements ViewPager.OnPageChangeListener {
    public final int pageCount;
    public final IntroduceBeginnerActivity activity;

    public PageProgressListener(IntroduceBeginnerActivity introduceBeginnerActivity, int pageCount) {
        this.activity = introduceBeginnerActivity;
        this.pageCount = pageCount;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        int progress = 0;
        if (this.pageCount != 0) {
            // The selected page counts as done: position 2 of 5 pages gives (2+1)*100/5 = 60; a
            // zero pageCount leaves progress at 0 and skips the division.
            progress = ((position + 1) * 100) / this.pageCount;
        }

        // Animated progress needs API 24; older devices set the value directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ViewUtils.setProgressAnimated(this.activity.pb_progress, progress);
        } else {
            this.activity.pb_progress.setProgress(progress);
        }
    }
}
