package com.belmevex.mytest.fragment.practice.exam;

import android.view.GestureDetector;

/**
 * Gesture listener that keeps the default behaviour.
 */
class ExamEmptyGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Holds no fragment reference.
     */
    public ExamEmptyGestureListener() {
    }
}
