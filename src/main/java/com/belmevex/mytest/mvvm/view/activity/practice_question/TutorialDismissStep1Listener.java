/*
 * Tutorial listener that moves PrepareActivity on to tutorial step 1 when its tutorial view is
 * dismissed; closing it triggers nothing.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class TutorialDismissStep1Listener implements TutorialDismissListener {
    public final PrepareActivity activity;

    public TutorialDismissStep1Listener(PrepareActivity main) {
        this.activity = main;
    }

    @Override
    public final void onDismiss() {
        this.activity.showTutorialStep(1);
    }

    @Override
    public final void onClose() {
    }
}
