/*
 * Tutorial listener that ignores both callbacks, for places where dismissing or closing a tutorial
 * view should trigger nothing.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class TutorialEmptyListener implements TutorialDismissListener {
    public TutorialEmptyListener() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onClose() {
    }
}
