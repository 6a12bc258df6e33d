/*
 * Runnable that carries one step of the answer-reporting chain for ExamQuestionSplitFragment,
 * chosen by mode.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.os.Handler;

public final class ExamDelayedTask implements Runnable {

    public final int mode;
    public final ExamQuestionSplitFragment fragment;
    public final int choice;
    public final int questionIndex;

    public ExamDelayedTask(final ExamQuestionSplitFragment f, final int choice, final int questionIndex,
                    final int mode) {
        this.mode = mode;
        this.fragment = f;
        this.choice = choice;
        this.questionIndex = questionIndex;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                ExamQuestionSplitFragment f = fragment;
                // Mode 0 posts a mode 2 task after 100 ms with the arguments swapped, so in that
                // task choice holds the sub-question index and questionIndex holds the picked
                // answer.
                new Handler().postDelayed(
                        new ExamDelayedTask(f, questionIndex, choice, 2),
                        100
                );
            }
            case 1 -> {
                // Mode 1 passes a parsed pick to explainListener, which must be set.
                fragment.explainListener.onPairInt(choice, questionIndex);
            }
            default -> {
                ExamQuestionSplitFragment f = fragment;
                // The last flag is true once the sub-question index reaches lastIndex: with 4
                // sub-questions lastIndex is 3, so index 3 reports true and 0 to 2 report false.
                // Both branches skip the call when examType is null.
                int lastIndex = f.question.getContent().size() - 1;
                if (choice < lastIndex) {
                    if (f.examType != null) {
                        f.examType.onAnswer(f.questionIndex, choice, questionIndex, false);
                    }
                } else {
                    if (f.examType != null) {
                        f.examType.onAnswer(f.questionIndex, choice, questionIndex, true);
                    }
                }
            }
        }
    }
}
