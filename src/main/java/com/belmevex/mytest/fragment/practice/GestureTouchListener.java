/*
 * Feeds every touch on a view into a GestureDetector so that gestures such as flings reach the
 * detector's listener.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int action;
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector gestureDetector, int action) {
        this.action = action;
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Every action value, including ones other than 0 and 1, passes the event to the detector,
        // and the detector's return value decides whether the view consumes the touch.
        switch (this.action) {
            case 0:
                return this.detector.onTouchEvent(motionEvent);
            case 1:
                return this.detector.onTouchEvent(motionEvent);
            default:
                return this.detector.onTouchEvent(motionEvent);
        }
    }
}
