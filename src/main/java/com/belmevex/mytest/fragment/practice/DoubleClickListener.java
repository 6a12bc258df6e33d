/*
 * Turns a double tap on the practice screen into showing or hiding the card, but only when the
 * fragment has explanation content to show.
 */
package com.belmevex.mytest.fragment.practice;

import com.belmevex.mytest.utils.doubleclick.DoubleClickCallback;

class DoubleClickListener implements DoubleClickCallback {
    public final PracticeQuestionFragment fragment;

    public DoubleClickListener(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDoubleClick() {
        if (fragment.hasExplainContent()) {
            fragment.toggleCardVisibility();
        }
    }
}
