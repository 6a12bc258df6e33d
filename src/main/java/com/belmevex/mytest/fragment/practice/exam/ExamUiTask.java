/*
 * Runnable posted to the UI thread that makes one view change, chosen by mode. The fragment is
 * held as BaseEventFragment, so both exam fragment types can use it.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.View;

import com.belmevex.mytest.fragment.BaseEventFragment;

public final class ExamUiTask implements Runnable {

    public final int mode;
    public final BaseEventFragment fragment;

    public ExamUiTask(final BaseEventFragment f, final int mode) {
        this.mode = mode;
        this.fragment = f;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                // Modes 0 and 1 cast to ExamQuestionSplitFragment, and every other mode casts to
                // ExamQuestionFragment; a fragment of the wrong type throws ClassCastException.
                ExamQuestionSplitFragment question = (ExamQuestionSplitFragment) fragment;
                if (question.hasExplain()) question.togglePanel();
            }
            case 1 -> {
                ExamQuestionSplitFragment question = (ExamQuestionSplitFragment) fragment;
                // The content view is made visible before the explanations are refreshed.
                question.binding.contentView.setVisibility(View.VISIBLE);
                question.refreshExplains();
            }
            default -> {
                ExamQuestionFragment question = (ExamQuestionFragment) fragment;
                // The answer toggles only when explanations exist.
                if (question.hasExplains()) {
                    question.toggleAnswer();
                }
            }
        }
    }
}
