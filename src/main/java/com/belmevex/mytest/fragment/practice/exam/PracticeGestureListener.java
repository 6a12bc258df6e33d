/*
 * Gesture listener for an ExamQuestionFragment whose onFling defers entirely to the
 * SimpleOnGestureListener default, which returns false.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PracticeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ExamQuestionFragment fragment;

    public PracticeGestureListener(ExamQuestionFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
