/*
 * Gesture listener whose onFling checks the direction of a vertical fling.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ExamFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final ExamQuestionSplitFragment fragment;

    public ExamFlingListener(final ExamQuestionSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Negative velocityY is an upward fling and positive is downward. Both branches are empty
        // and zero matches neither, so the return value is always the superclass's.
        if (velocityY < 0) {
            //pull up
        } else if (velocityY > 0) {
            //pull down
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
