/*
 * Records the web view's height once, after layout has produced it. On the first global layout
 * pass the listener removes itself. Then, when the fragment's animDuration is positive, it saves
 * the measured height to preferences along with the given path and the fragment's showAnswer flag.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.ViewTreeObserver;

class HeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExamQuestionFragment fragment;
    public final String path;

    public HeightLayoutListener(ExamQuestionFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public final void onGlobalLayout() {
        ExamQuestionFragment practiceFragment = fragment;
        // Global layout callbacks fire on every later layout pass as well, so removing the
        // listener first keeps the save to one run.
        practiceFragment.binding.webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (practiceFragment.animDuration > 0)
            practiceFragment.preferences.setWebviewPractice(practiceFragment.binding.webView.getHeight(), this.path, practiceFragment.showAnswer);
    }
}
