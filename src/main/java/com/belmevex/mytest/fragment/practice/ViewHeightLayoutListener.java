/*
 * One-shot layout listener that saves the content view's measured height to preferences under a
 * tag, along with whether answers are shown.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.ViewTreeObserver;

class ViewHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PracticeQuestionFragment fragment;
    public final String tag;

    public ViewHeightLayoutListener(PracticeQuestionFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void onGlobalLayout() {
        fragment.binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Saves only once scrollDelay holds a positive height; otherwise the listener is removed
        // without saving.
        if (fragment.scrollDelay > 0) {
            fragment.preferences.setWebviewPractice(fragment.binding.contentView.getHeight(), tag, fragment.isShowAnswer);
        }
    }
}
