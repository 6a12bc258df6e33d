/*
 * Reports vertical flings on the practice question to questionListener: an upward fling, with
 * negative y velocity, sends onEnabled(true), and a downward one sends onEnabled(false).
 */
package com.belmevex.mytest.fragment.practice;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.callback2.EnabledListener;

class PracticeFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final PracticeQuestionFragment fragment;

    public PracticeFlingListener(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float vx, float vy) {
        PracticeQuestionFragment f = fragment;
        // A fling with zero vertical velocity sends nothing.
        if (vy < 0.0f) {
            EnabledListener cb = f.questionListener;
            if (cb != null) {
                cb.onEnabled(true);
            }
        } else if (vy > 0.0f) {
            EnabledListener cb = f.questionListener;
            if (cb != null) {
                cb.onEnabled(false);
            }
        }
        // Returns the base class result, which SimpleOnGestureListener gives as false, so the
        // fling is not marked as consumed.
        return super.onFling(event1, event2, vx, vy);
    }
}
