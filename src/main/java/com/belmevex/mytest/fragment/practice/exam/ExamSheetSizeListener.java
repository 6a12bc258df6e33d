/*
 * One-shot layout listener that saves the content view's height to preferences under the given
 * tag, together with the fragment's showAnswer flag.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.ViewTreeObserver;

import com.belmevex.mytest.utils.helper.PreferenceHelper;

class ExamSheetSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExamQuestionSplitFragment fragment;
    public final String tag;

    public ExamSheetSizeListener(final ExamQuestionSplitFragment fragment, final String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed before the height check, so if the first pass reports zero
        // height, nothing is saved and there is no retry.
        fragment.binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragment.binding.contentView.getHeight() > 0) {
            PreferenceHelper preferences = fragment.preferences;
            preferences.setWebviewPractice(
                    fragment.binding.contentView.getHeight(),
                    tag,
                    fragment.showAnswer
            );
        }
    }
}
