/*
 * Runs one of three actions chosen by mode, and the actions chain together. Mode 1 schedules a
 * mode-2 task 100 ms later, mode 2 reports a flag to the fragment's item listener, and mode 0
 * forwards value and position to the fragment's onReady pair listener.
 */
package com.belmevex.mytest.fragment.practice;

import android.os.Handler;

public final class DelayedAnswerTask implements Runnable {
    public final int mode;
    public final PracticeQuestionFragment2 fragment;
    public final int value;
    public final int position;

    public DelayedAnswerTask(PracticeQuestionFragment2 fragment, int value, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.value = value;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: // Runnable
                fragment.onReady.onPairInt(value, position);
                break;
            case 1: // Runnable
                // The swapped arguments give the mode-2 task the sub-question index as value and
                // the chosen option as position. For example, option 2 on sub-question 0 becomes
                // value 0, position 2.
                new Handler().postDelayed(new DelayedAnswerTask(fragment, position, value, 2), 100);
                break;
            default: // Runnable
                // Every index except the last reports false. The last one sets pendingResume and
                // reports true. With 3 items, values 0 and 1 report false and value 2 reports
                // true.
                if (value < fragment.question.getContent().size() - 1) {
                    if (fragment.itemListener != null) {
                        fragment.itemListener.onFlag(fragment.questionIndex, value, position, false);
                    }
                } else {
                    fragment.pendingResume = true;
                    if (fragment.itemListener != null) {
                        fragment.itemListener.onFlag(fragment.questionIndex, value, position, true);
                    }
                }
                break;
        }
    }
}
