/*
 * Runnable steps in an ExamQuestionFragment's answer flow, chosen by type. Type 0 replays a
 * (choice, index) pair into the fragment's itemClickListener. Type 1 reposts itself as type 2
 * after 100 ms with the two values swapped. Type 2 reports the answer to answerListener, with a
 * flag saying whether it was the question's last content item.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.os.Handler;

public final class PracticeDelayedTask implements Runnable {
    public final int type;
    /**
     * Holds the answer for types 0 and 1 but the content index for type 2, because type 1 swaps
     * the arguments when it reposts.
     */
    public final int choice;
    public final ExamQuestionFragment fragment;
    public final int index;

    public PracticeDelayedTask(ExamQuestionFragment practiceFragment, int choice, int index, int type) {
        this.type = type;
        this.fragment = practiceFragment;
        this.choice = choice;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExamQuestionFragment practiceFragment = this.fragment;
                int answer = this.choice;
                int contentIndex = this.index;
                practiceFragment.itemClickListener.onPairInt(answer, contentIndex);
                return;
            case 1:
                ExamQuestionFragment practiceFragment2 = this.fragment;
                // The new task gets choice = content index and index = answer, which is the order
                // case 2 reads them in.
                new Handler().postDelayed(new PracticeDelayedTask(practiceFragment2, this.index, this.choice, 2), 100L);
                return;
            default:
                ExamQuestionFragment practiceFragment3 = this.fragment;
                // The question and its content must be non-null here. With 4 items, indices 0 to 2
                // report false and index 3 reports true.
                int lastIndex = practiceFragment3.question.getContent().size() - 1;
                if (this.choice < lastIndex) {
                    listener.AnswerListener answerListener = practiceFragment3.answerListener;
                    if (answerListener != null) {
                        // Arguments are the question index, the content index, the answer, and the
                        // last-item flag.
                        answerListener.onAnswer(practiceFragment3.questionIndex, this.choice, this.index, false);
                        return;
                    }
                    return;
                }
                listener.AnswerListener answerListener2 = practiceFragment3.answerListener;
                if (answerListener2 != null) {
                    answerListener2.onAnswer(practiceFragment3.questionIndex, this.choice, this.index, true);
                    return;
                }
                return;
        }
    }
}
