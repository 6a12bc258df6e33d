/*
 * One-shot layout listener for ExamQuestionFragment that stores the content view's pixel height in
 * animDuration, then builds the tabs and animates the card to match answerVisible.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.ViewTreeObserver;

class ExamSheetHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExamQuestionFragment fragment;

    public ExamSheetHeightListener(final ExamQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first limits this to one run.
        fragment.binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.animDuration = fragment.binding.contentView.getHeight();
        if (fragment.animDuration <= 0) {
            // If the view has no height yet, 90% of the stored screen height is used instead: 2000
            // gives 1800.
            fragment.animDuration = (int) (fragment.preferences.getHeightScreen() * 0.9);
        }
        fragment.buildTabs();
        fragment.animateCard(fragment.answerVisible ? 1 : 0);
    }
}
