/*
 * Measures the content view once after layout and stores a positive height in preferences under
 * the given key, together with the fragment's showAnswer state.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.ViewTreeObserver;

class HeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PracticeQuestionFragment2 fragment;
    public final String key;

    public HeightLayoutListener(PracticeQuestionFragment2 fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first so the height is taken on one layout pass only.
        fragment.binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int webContentHeight = fragment.binding.contentView.getHeight();
        // A zero height, such as before the view is laid out, is not saved.
        if (webContentHeight > 0) {
            fragment.preferences.setWebviewPractice(webContentHeight, key, fragment.showAnswer);
        }
    }
}
