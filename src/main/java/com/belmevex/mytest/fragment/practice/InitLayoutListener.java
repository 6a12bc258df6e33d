/*
 * Records the content view's height as panelHeight after layout, then builds the explanations and
 * applies the card animation. The resize touch listeners clamp their heights against panelHeight.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.ViewTreeObserver;

class InitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PracticeQuestionFragment2 fragment;

    public InitLayoutListener(PracticeQuestionFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Remove listener to prevent multiple callbacks
        fragment.binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.panelHeight = fragment.binding.contentView.getHeight();
        // When measurement gives zero, the stored screen height is scaled by 0.9, so 2000 becomes
        // 1800.
        if (fragment.panelHeight <= 0) {
            // Fallback height if measurement failed
            fragment.panelHeight = (int) (fragment.preferences.getHeightScreen() * 0.9);
        }

        // buildExplains is called only after panelHeight holds a measured or fallback value.
        fragment.buildExplains();

        // Apply initial animation state
        fragment.animateCard(fragment.isExpanded ? 1 : 0);
    }
}
