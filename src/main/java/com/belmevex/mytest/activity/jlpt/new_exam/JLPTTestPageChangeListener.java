/*
 * Keeps the activity and each section fragment in step with the outer ViewPager. On every page
 * change it records the page in activity.currentPage and gives every JLPTTestOneFragment the new
 * outer position. The fragment whose tabPosition matches re-runs its own onPageSelected for its
 * current inner page, and every other fragment has releaseAllPlayers called on its adapter.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;

import examadapter.TestPagerAdapter;

class JLPTTestPageChangeListener implements ViewPager.OnPageChangeListener {
    public final JLPTTestActivity activity;

    public JLPTTestPageChangeListener(JLPTTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The flag is set before posting, so later selections skip this block unless something
        // else clears firstPageSelected.
        if (!activity.firstPageSelected) {
            activity.firstPageSelected = true;
            activity.runOnUiThread(new ExamActionRunnable(this, 1));
        }
        activity.currentPage = position;

        for (int j = 0; j < activity.pagerAdapter.fragments.size(); j++) {
            Fragment f = activity.pagerAdapter.getFragment(j);
            if (f instanceof JLPTTestOneFragment) {
                JLPTTestOneFragment jLPTTestOneFragment = (JLPTTestOneFragment)f;
                jLPTTestOneFragment.lastTabPosition = position;
                if (position == jLPTTestOneFragment.tabPosition) {
                    jLPTTestOneFragment.onPageSelected(jLPTTestOneFragment.currentPosition);
                }else {
                    TestPagerAdapter testPagerAdapter = jLPTTestOneFragment.adapter;
                    if (testPagerAdapter != null) {
                        testPagerAdapter.releaseAllPlayers();
                    }
                }
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
