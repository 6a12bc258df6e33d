/*
 * Deferred task against a JLPTTestOneFragment: mode 0 registers a PageSelectListener on its pager
 * and then restores the position, and any other mode only restores the position.
 */
package com.belmevex.mytest.fragment.home.new_exam;

// deferred pager tasks of JLPTTestOneFragment
public final class PagerSetupTask implements Runnable {
    public final int mode;
    public final JLPTTestOneFragment fragment;

    public PagerSetupTask(JLPTTestOneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                JLPTTestOneFragment f = fragment;
                // Registering first lets any page change made by restorePosition reach
                // onPageSelected.
                f.viewPager.addOnPageChangeListener(new PageSelectListener(f));
                f.restorePosition();
            }
            default -> fragment.restorePosition();
        }
    }
}
