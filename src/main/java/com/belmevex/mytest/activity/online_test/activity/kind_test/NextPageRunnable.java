/*
 * Advances the exam pager after a question or finishes the exam. If the activity's page count
 * still equals the captured count, the exam finishes at once. Otherwise the pager steps to index +
 * 1 while that is below the last index, or jumps to an unanswered page from the adapter. The exam
 * finishes when no such page is left (a result of -1 or less) or when there is no adapter.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import com.belmevex.mytest.adapter.route.RouteAdapter;

public final class NextPageRunnable implements Runnable {
    public final TestOnlineExamActivity activityRef;
    public final int pageCount;
    public final int index;

    public NextPageRunnable(TestOnlineExamActivity activity, int pageCount, int index) {
        this.activityRef = activity;
        this.pageCount = pageCount;
        this.index = index;
    }

    @Override
    public final void run() {
        TestOnlineExamActivity act = activityRef;
        int currentCount = act.pageCount;
        int expectedCount = this.pageCount;
        if (currentCount == expectedCount) {
            act.handleFinish();
            return;
        }

        int currentIndex = this.index;
        // With 10 pages and index 8 the pager moves to 9; index 9 falls through to the
        // unanswered-page search.
        if (currentIndex < expectedCount - 1) {
            act.binding.viewPager.setCurrentItem(currentIndex + 1, true);
            return;
        }

        RouteAdapter adapter = act.pagerAdapter;
        if (adapter != null) {
            int nextPage = adapter.findUnansweredPosition();
            if (nextPage > -1) {
                act.binding.viewPager.setCurrentItem(nextPage, true);
                return;
            }
            act.pagerAdapter.updatePageState(act.currentPosition, true);
            act.handleFinish();
            return;
        }

        act.handleFinish();
    }
}
