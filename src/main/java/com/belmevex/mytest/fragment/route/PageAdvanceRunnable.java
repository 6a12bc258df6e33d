/*
 * Moves the practice pager on using the count given at construction rather than the live question
 * list. Unlike AutoAdvanceRunnable, it never raises retryCount itself and has no flag check.
 */
package com.belmevex.mytest.fragment.route;

import com.belmevex.mytest.adapter.route.RouteAdapter;

public final class PageAdvanceRunnable implements Runnable {

    public final RoutePracticeFragment.PageCallback parent;

    public final int count;
    public final int position;

    public PageAdvanceRunnable(RoutePracticeFragment.PageCallback parent, int count, int position) {
        this.parent = parent;
        this.count = count;
        this.position = position;
    }

    @Override
    public void run() {
        RoutePracticeFragment fragment = parent.fragment;
        // Only an exact match with count closes the screen here, without marking any page
        // finished. With count 4 and position 2 and no match, the pager moves to page 3.
        if (fragment.retryCount == count) {
            fragment.handleBack();
        } else if (position < count - 1) {
            fragment.binding.viewPager.setCurrentItem(position + 1, true);
        } else {
            // On the last page the adapter decides. An unfinished page is shown if one exists;
            // otherwise the current page is marked finished before closing.
            RouteAdapter adapter = fragment.pagerAdapter;
            if (adapter != null) {
                int nextIndex = adapter.findUnfinishedPosition();
                if (nextIndex > -1) {
                    fragment.binding.viewPager.setCurrentItem(nextIndex, true);
                } else {
                    fragment.pagerAdapter.setFinished(fragment.currentPosition, true);
                    fragment.handleBack();
                }
            } else {
                fragment.handleBack();
            }
        }
    }
}
