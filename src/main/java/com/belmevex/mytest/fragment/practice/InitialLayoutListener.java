/*
 * Runs once after the content view's first layout: it measures the view into scrollDelay, then
 * sets up the explanation tabs and puts the card in its expanded or collapsed state.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.ViewTreeObserver;

class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PracticeQuestionFragment fragment;

    public InitialLayoutListener(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first so that later layout passes do not measure again.
        fragment.binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.scrollDelay = fragment.binding.contentView.getHeight();
        if (fragment.scrollDelay <= 0) {
            // If the view has no height yet, the fallback is 90% of the screen height, so a 2000
            // px screen gives 1800.
            fragment.scrollDelay = (int) (fragment.preferences.getHeightScreen().intValue() * 0.9);
        }
        fragment.setupExplainTabs();
        fragment.animateCard(fragment.cardExpanded ? 1 : 0);
    }
}
