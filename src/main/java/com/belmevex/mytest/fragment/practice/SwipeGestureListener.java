package com.belmevex.mytest.fragment.practice;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener for vertical swipe events.
 * Passes up and down swipes on to the fragment's word listener.
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PracticeQuestionFragment2 fragment;

    public SwipeGestureListener(PracticeQuestionFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Screen y grows downward, so negative velocity is an upward swipe. A zero velocity
        // changes nothing.
        if (velocityY < 0) {
            // Swipe up
            if (fragment.wordListener != null) {
                fragment.wordListener.onEnabled(true);
            }
        } else if (velocityY > 0) {
            // Swipe down
            if (fragment.wordListener != null) {
                fragment.wordListener.onEnabled(false);
            }
        }
        // SimpleOnGestureListener returns false here, so the fling is not consumed.
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
