/*
 * Moves the practice pager on after an answer, but only when both the finished and autoPlay flags
 * are set; otherwise the run does nothing. It reaches the fragment through the callback and counts
 * one more completed question in its retryCount. It then closes the screen, moves to the next
 * page, or jumps to the first unfinished page the adapter reports.
 */
package com.belmevex.mytest.fragment.route;

import com.belmevex.mytest.adapter.route.RouteAdapter;

public final class AutoAdvanceRunnable implements Runnable {
    
    public final RoutePracticeFragment.FlagCallback parent;
    
    public final boolean finished;
    public final boolean autoPlay;
    public final int position;
    
    public AutoAdvanceRunnable(RoutePracticeFragment.FlagCallback parent, boolean finished, boolean autoPlay, int position) {
        this.parent = parent;
        this.finished = finished;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    @Override
    public void run() {
        RoutePracticeFragment.FlagCallback callback = parent;
        if (finished && autoPlay) {
            RoutePracticeFragment fragment = callback.fragment;
            fragment.retryCount++;
            int size = fragment.questions.size();
            // retryCount is raised once per qualifying run. When it equals the question count (the
            // fifth run over five questions, say), the current page is marked finished and the
            // screen closes instead of advancing.
            if (fragment.retryCount == size) {
                fragment.pagerAdapter.setFinished(fragment.currentPosition, true);
                fragment.handleBack();
            } else {
                if (position < size - 1) {
                    fragment.binding.viewPager.setCurrentItem(position + 1, true);
                } else {
                    RouteAdapter adapter = fragment.pagerAdapter;
                    if (adapter != null) {
                        // On the last page, a result of -1 means no unfinished page is left, so
                        // the current page is marked finished and the screen closes.
                        int nextPosition = adapter.findUnfinishedPosition();
                        if (nextPosition > -1) {
                            fragment.binding.viewPager.setCurrentItem(nextPosition, true);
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
    }
}
