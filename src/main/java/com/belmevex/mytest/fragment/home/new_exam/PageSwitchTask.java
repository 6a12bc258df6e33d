package com.belmevex.mytest.fragment.home.new_exam;

// deferred page switches of the JLPT test pager
public final class PageSwitchTask implements Runnable {
    public final int mode;
    public final Object target;
    public final int index;

    /**
     * target is the JLPTTestOneFragment whose pager moves, whatever the mode.
     */
    public PageSwitchTask(Object target, int targetIndex, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = targetIndex;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 jumps straight to index without animation. The other modes animate to the
            // page after index.
            case 0 -> ((JLPTTestOneFragment) target).viewPager.setCurrentItem(index, false);
            case 1 -> ((JLPTTestOneFragment) target).viewPager.setCurrentItem(index + 1, true);
            default -> ((JLPTTestOneFragment) target).viewPager.setCurrentItem(index + 1, true);
        }
    }
}
