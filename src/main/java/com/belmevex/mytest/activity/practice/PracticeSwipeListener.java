/*
 * Touch listener that calls the activity's onSwipeNext whenever an event's x lies left of the last
 * move's x. It always returns false, so the view still receives every touch.
 */
package com.belmevex.mytest.activity.practice;

import android.view.MotionEvent;
import android.view.View;

class PracticeSwipeListener implements View.OnTouchListener {
    public float lastX;
    public final PracticeUpgradeActivity activity;
    public PracticeSwipeListener(PracticeUpgradeActivity activity) {
        this.activity = activity;
        lastX = -1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // -1 means there was no previous move. Moves at x=300 and then x=280 trigger onSwipeNext;
        // any non-move event resets the tracking.
        if(lastX != -1 && lastX > motionEvent.getX())
            activity.onSwipeNext();
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
            lastX = motionEvent.getX();
        else
            lastX = -1;
        return false;
    }
}
