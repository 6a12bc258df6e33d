/*
 * Passes every touch event a view receives to a shared GestureDetector and returns the detector's
 * result; returning true keeps the rest of that gesture coming to this listener.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int type;
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector gestureDetector, int type) {
        this.type = type;
        this.detector = gestureDetector;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The three branches forward in the same way, so the type given at construction does not
        // change the outcome.
        switch (this.type) {
            case 0:
                return this.detector.onTouchEvent(motionEvent);
            case 1:
                return this.detector.onTouchEvent(motionEvent);
            default:
                return this.detector.onTouchEvent(motionEvent);
        }
    }
}
