/*
 * Steps through the tutorial sequence. Dismissing shows tutorial index + 1. Closing passes the
 * current page and this index to the adapter's setPlaybackState with true, and is skipped when no
 * adapter exists.
 */
package com.belmevex.mytest.activity.practice;

class TutorialCloseDismissListener implements com.belmevex.mytest.view.tutorial_view.TutorialDismissListener {
    public final PracticeUpgradeActivity activity;
    public final int index;
    public TutorialCloseDismissListener(PracticeUpgradeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClose() {
        if(activity.pagerAdapter != null) {
            activity.pagerAdapter.setPlaybackState(activity.currentPosition, index, true);
        }
    }

    @Override
    public final void onDismiss() {
        activity.showTutorial(index + 1);
    }
}
