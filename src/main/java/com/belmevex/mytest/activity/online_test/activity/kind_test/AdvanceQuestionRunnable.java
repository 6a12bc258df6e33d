/*
 * Moves the exam screen on after an answer, and only when both the correct and finished flags are
 * set. It counts one more page done, then either ends the test or moves the pager to the next
 * question.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

public final class AdvanceQuestionRunnable implements Runnable {
    public final TestOnlineExamActivity target;
    public final boolean correct;
    public final boolean finished;
    public final int index;

    public AdvanceQuestionRunnable(TestOnlineExamActivity target, boolean correct, boolean finished, int index) {
        this.target = target;
        this.correct = correct;
        this.finished = finished;
        this.index = index;
    }

    @Override
    public final void run() {
        if (correct && finished) {
            TestOnlineExamActivity activity = target;
            activity.pageCount++;

            int size = activity.questions.size();
            // The test ends only when pageCount reaches the question count exactly. For example,
            // with 5 questions, a pageCount of 4 becomes 5 here and the test finishes.
            if (activity.pageCount == size) {
                activity.pagerAdapter.setCompleted(activity.currentPosition, true);
                activity.handleFinish();
            } else {
                // Before the last index, the pager shows index + 1. On the last index, the adapter
                // supplies the next position, and -1 or less means none is left.
                if (index < size - 1) {
                    activity.binding.viewPager.setCurrentItem(index + 1, true);
                } else if (activity.pagerAdapter != null) {
                    int nextPos = activity.pagerAdapter.getNextPosition();
                    if (nextPos > -1) {
                        activity.binding.viewPager.setCurrentItem(nextPos, true);
                    } else {
                        activity.pagerAdapter.setCompleted(activity.currentPosition, true);
                        activity.handleFinish();
                    }
                } else {
                    activity.handleFinish();
                }
            }
        }
    }
}
