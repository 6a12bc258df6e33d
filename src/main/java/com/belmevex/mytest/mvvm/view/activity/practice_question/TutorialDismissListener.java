/*
 * Dismissing a tutorial step on the practice-type screen opens step 1, and closing it does
 * nothing. The interface has the same name as this class, so it is written in full.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;


class TutorialDismissListener implements com.belmevex.mytest.view.tutorial_view.TutorialDismissListener {
    public final PracticeTypeActivity activity;

    public TutorialDismissListener(PracticeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.showTutorial(1);
    }

    @Override
    public final void onClose() {

    }
}
