/*
 * Deferred steps of answering a question, posted to the main loop by PracticeCallbackDispatcher.
 * Action 0 waits and then schedules action 2. Action 1 replays an answer into the fragment's
 * answerCallback. Any other action tells audioListener which item was answered and whether it was
 * the last one.
 */
package com.belmevex.mytest.fragment.practice;

import android.os.Handler;

public final class PracticeDelayedTask implements Runnable {
    public final int action;
    public final PracticeQuestionFragment target;
    /**
     * Its meaning depends on action: the answer for actions 0 and 1, and the item index for the
     * final step.
     */
    public final int arg1;
    /**
     * The item index for actions 0 and 1, and the answer for the final step.
     */
    public final int arg2;

    public PracticeDelayedTask(PracticeQuestionFragment practiceQuestionFragment, int first, int second, int action) {
        this.action = action;
        this.target = practiceQuestionFragment;
        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PracticeQuestionFragment practiceQuestionFragment = this.target;
                // re-posted with the arguments swapped for the final step
                new Handler().postDelayed(new PracticeDelayedTask(practiceQuestionFragment, this.arg2, this.arg1, 2), 100L);
                return;
            case 1:
                PracticeQuestionFragment practiceQuestionFragment2 = this.target;
                int first = this.arg1;
                int second = this.arg2;
                // answerCallback must be set before this runs; it receives (answer, index).
                practiceQuestionFragment2.answerCallback.onPairInt(first, second);
                return;
            default:
                PracticeQuestionFragment practiceQuestionFragment3 = this.target;
                int index = this.arg1;
                int answer = this.arg2;
                // With 5 content items, indexes 0 to 3 report false; index 4 sets isReady and
                // reports true.
                if (index < practiceQuestionFragment3.question.getContent().size() - 1) {
                    if (practiceQuestionFragment3.audioListener != null) {
                        practiceQuestionFragment3.audioListener.onFlag(practiceQuestionFragment3.currentQuestion, index, answer, false);
                        return;
                    }
                    return;
                } else {
                    practiceQuestionFragment3.isReady = true;
                    if (practiceQuestionFragment3.audioListener != null) {
                        practiceQuestionFragment3.audioListener.onFlag(practiceQuestionFragment3.currentQuestion, index, answer, true);
                        return;
                    }
                    return;
                }
        }
    }
}
