package com.belmevex.mytest.fragment.practice.exam;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PracticeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ExamQuestionFragment fragment;

    public PracticeGestureListener(ExamQuestionFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    /**
     * The default onFling returns false, so flings are not consumed.
     */
    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return super.onFling(motionEvent, motionEvent2, f, f2);
    }
}
