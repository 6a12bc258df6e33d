/*
 * Ends the history tutorial step. Closing logs the guide-close event, clears syncing and scrolls
 * the content to the top without advancing. Dismissing clears syncing and advances with
 * runLayoutStep(4).
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class SideTutorialCallback implements TutorialDismissListener {
    public final HistoryTutorialListener owner;

    public SideTutorialCallback(HistoryTutorialListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        HistoryTutorialListener tutorialListener = this.owner;
        tutorialListener.fragment.logEvent(null, "home_guilde_close_guide_click");
        PracticeFragment practiceFragment = tutorialListener.fragment;
        practiceFragment.syncing = false;
        practiceFragment.layout_content.scrollTo(0, 0);
    }

    @Override
    public final void onDismiss() {
        PracticeFragment fragment = this.owner.fragment;
        fragment.syncing = false;
        fragment.runLayoutStep(4);
    }
}
