/*
 * Reacts to tab changes in the exam pager. On the first selection it posts ExamTask's default
 * mode, which raises the offscreen limit. On every selection it stores the tab and tells each
 * JLPTTestOneFragment the new tab: the matching fragment reselects its current page, and every
 * other fragment releases its players.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;

class ExamPageChangeListener implements ViewPager.OnPageChangeListener {

    public final JLPTOnlineExamActivity activity;

    /**
     * Set on the first onPageSelected call only; the listener never resets it.
     */
    private boolean offscreenLimitRaised;

    public ExamPageChangeListener(JLPTOnlineExamActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        JLPTOnlineExamActivity userActivity = this.activity;
        // The first selection raises the offscreen limit once. It tracks this apart from
        // examStarted, which ExamTask mode 0 also sets.
        if (!offscreenLimitRaised) {
            offscreenLimitRaised = true;
            userActivity.examStarted = true;
            userActivity.runOnUiThread(new ExamTask(this, 3));
        }

        //Reset trạng thái media cũ
        userActivity.selectedTab = position;
        // Walks every fragment, not only the selected one, so media on a tab left behind is
        // released.
        for (int i = 0; i < userActivity.pagerAdapter.fragments.size(); i++) {
            Fragment fragment = userActivity.pagerAdapter.getFragment(i);
            // Kiểm tra xem fragment có phải là kiểu JLPTTestOneFragment không
            if (fragment instanceof JLPTTestOneFragment) {
                JLPTTestOneFragment fragmentOne = (JLPTTestOneFragment) fragment;
                // Each fragment receives the new tab position, even fragments that are not
                // selected.
                fragmentOne.lastTabPosition = position;
                if (position == fragmentOne.tabPosition) {
                    fragmentOne.onPageSelected(fragmentOne.currentPosition);
                } else {
                    if (fragmentOne.adapter != null) {
                        fragmentOne.adapter.releaseAllPlayers();
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
