/*
 * Tutorial callbacks for the practice upgrade screen. Closing calls the adapter's setPlaybackState
 * with the current page, the stored index and true, and is skipped when there is no adapter.
 * Dismissing always opens tutorial step 4.
 */
package com.belmevex.mytest.activity.practice;

class AnswerEventListener implements com.belmevex.mytest.view.tutorial_view.TutorialDismissListener {
    public final PracticeUpgradeActivity activity;
    public final int index;
    public AnswerEventListener(PracticeUpgradeActivity activity, int index) {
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
        activity.showTutorial(4);
    }
}
