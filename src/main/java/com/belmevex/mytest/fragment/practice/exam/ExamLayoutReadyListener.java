/*
 * One-shot layout listener that stores the content view's height as panelHeight, then builds the
 * explanation tabs and animates the panel to its current open state.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.ViewTreeObserver;

class ExamLayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExamQuestionSplitFragment fragment;

    public ExamLayoutReadyListener(final ExamQuestionSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the tab build and animation run only on the first layout
        // pass.
        fragment.binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.panelHeight = fragment.binding.contentView.getHeight();
        if (fragment.panelHeight <= 0) {
            // If the view has no height yet, 90% of the stored screen height is used instead: 2000
            // gives 1800.
            fragment.panelHeight = (int) (fragment.preferences.getHeightScreen() * 0.9);
        }
        fragment.buildExplainTabs();
        fragment.animatePanel(fragment.panelOpen ? 1 : 0);
    }
}
