/*
 * Ends the practice tutorial step. Both callbacks clear syncing. Closing also logs a guide-close
 * event and stops there, while dismissing moves on by calling runLayoutStep(1).
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class PracticeTutorialCallback implements TutorialDismissListener {
    public final PracticeLayoutListener owner;

    public PracticeTutorialCallback(PracticeLayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClose() {
        PracticeLayoutListener layoutListener = this.owner;
        layoutListener.fragment.logEvent(null, "home_guilde_close_guide_click");
        layoutListener.fragment.syncing = false;
    }

    @Override
    public final void onDismiss() {
        PracticeFragment fragment = owner.fragment;
        fragment.syncing = false;
        fragment.runLayoutStep(1);
    }
}
