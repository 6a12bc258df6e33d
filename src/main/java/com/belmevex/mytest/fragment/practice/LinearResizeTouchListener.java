/*
 * Lets a drag resize the fragment's resizableLayout. The down event records the finger's raw Y and
 * the layout's current height. Each move sets the height to that start plus the distance dragged
 * upward, clamped to a 300 px minimum and a panelHeight maximum.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Touch listener for dynamically resizing the layout height.
 * Tracks user drag movements to adjust the height of the associated view.
 */
class LinearResizeTouchListener implements View.OnTouchListener {
    public final PracticeQuestionFragment2 fragment;
    public float startY;
    public float startHeight;

    public LinearResizeTouchListener(PracticeQuestionFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                startHeight = fragment.binding.resizableLayout.getHeight();
                // Returning true on down claims the gesture, so the move and up events reach this
                // listener.
                return true;
            case MotionEvent.ACTION_MOVE:
                // dY is positive when the finger moves up, because screen Y grows downward.
                // Starting at 500 px and dragging up 120 gives 620.
                float dY = startY - event.getRawY();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.binding.resizableLayout.getLayoutParams();
                layoutParams.height = (int) (startHeight + dY);
                // Heights under 300 become 300, and heights above panelHeight become panelHeight.
                // For example, 1900 with panelHeight 1800 gives 1800.
                if (layoutParams.height < 300)
                    layoutParams.height = 300;
                else if (layoutParams.height > fragment.panelHeight)
                    layoutParams.height = fragment.panelHeight;
                fragment.binding.resizableLayout.setLayoutParams(layoutParams);
                return true;
            case MotionEvent.ACTION_UP:
                return true;
        }
        // Any other action, such as cancel, is left unconsumed.
        return false;
    }
}
