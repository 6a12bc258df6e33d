package com.belmevex.mytest.activity.jlpt.new_exam;

/**
 * Re-selects activity.currentPage, undoing a tab tap. It is posted so it runs after the tab layout
 * finishes the current selection.
 */
public final class TabSelectRunnable implements Runnable {
    public final int mode;
    public final JLPTTestTabListener owner;

    public TabSelectRunnable(JLPTTestTabListener jLPTTestTabListener, int i) {
        mode = i;
        owner = jLPTTestTabListener;
    }

    @Override
    public final void run() {
        // Both modes do the same re-selection.
        switch (mode) {
            case 0: {
                JLPTTestActivity activity = owner.activity;
                activity.binding.tabLayout.selectTab(activity.binding.tabLayout.getTabAt(activity.currentPage), true);
                break;
            }
            default: {
                JLPTTestActivity activity2 = owner.activity;
                activity2.binding.tabLayout.selectTab(activity2.binding.tabLayout.getTabAt(activity2.currentPage), true);
            }
        }
    }
}
