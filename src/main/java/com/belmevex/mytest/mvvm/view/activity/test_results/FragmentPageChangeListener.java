/*
 * Page-change listener for the answer screen's ViewPager that forwards page selection to
 * activity.detailFragments, calling onResume on the selected page's fragment and onPause on every
 * other non-null fragment.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

class FragmentPageChangeListener implements ViewPager.OnPageChangeListener {

    @NonNull
    public final SeeAnswerActivity activity;

    public FragmentPageChangeListener(@NonNull SeeAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // ct starts at -1 and is incremented before the test, so it equals each fragment's list
        // index; null slots still advance it. Example: selecting position 2 resumes entry 2 and
        // pauses entries 0 and 1.
        int ct = -1;
        for (Fragment fragment : activity.detailFragments) {
            ct++;
            if (fragment != null) {
                if (position == ct) {
                    fragment.onResume();
                } else {
                    fragment.onPause();
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
