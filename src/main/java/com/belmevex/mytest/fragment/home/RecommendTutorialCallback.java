/*
 * Ends the recommend tutorial step. Closing logs the guide-close event, clears syncing and scrolls
 * the content back to the top without advancing. Dismissing clears syncing and advances with
 * runLayoutStep(3).
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class RecommendTutorialCallback implements TutorialDismissListener {
    public final RecommendLayoutListener owner;

    public RecommendTutorialCallback(RecommendLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        RecommendLayoutListener layoutListener = this.owner;
        layoutListener.fragment.logEvent(null, "home_guilde_close_guide_click");
        PracticeFragment fragment = layoutListener.fragment;
        fragment.syncing = false;
        fragment.layout_content.scrollTo(0, 0);
    }

    @Override
    public final void onDismiss() {
        PracticeFragment fragment = this.owner.fragment;
        fragment.syncing = false;
        fragment.runLayoutStep(3);
    }
}
