package com.belmevex.mytest.view.dialog;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

class OverViewPageChangeListener implements ViewPager.OnPageChangeListener {

    public final BsOverViewExamFragment overview;

    public OverViewPageChangeListener(BsOverViewExamFragment overview) {
        this.overview = overview;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int index) {
        // pagePosition starts at -1 and advances before the null check, so it stays equal to the page
        // position even for null slots.
        int pagePosition = -1;
        for (Fragment fragment : overview.answerFragments) {
            pagePosition++;
            if (fragment != null) {
                // Only the selected page is resumed; every other non-null page is paused by
                // calling its lifecycle methods directly.
                if (index == pagePosition)
                    fragment.onResume();
                else fragment.onPause();
            }
        }
    }

}
