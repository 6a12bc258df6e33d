/*
 * Touch listener that resizes the fragment's explainPanel as a vertical drag moves; the panel must
 * sit in a LinearLayout for the LayoutParams cast to work.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class ExamLinearResizeTouchListener implements View.OnTouchListener {

    public final ExamQuestionSplitFragment fragment;
    /**
     * These hold the raw Y and panel height at ACTION_DOWN, and each move is measured from them
     * rather than from the previous move.
     */
    public float startY;
    public float startHeight;

    public ExamLinearResizeTouchListener(final ExamQuestionSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                startY = event.getRawY();
                startHeight = fragment.binding.explainPanel.getHeight();
                // Returning true claims the gesture, so the MOVE and UP events keep arriving.
                return true;
            }

            case MotionEvent.ACTION_MOVE -> {
                // Dragging up makes offsetY positive and grows the panel: startHeight 800 with the
                // finger moving from 1200 to 1000 gives 1000.
                float offsetY = startY - event.getRawY();
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) fragment.binding.explainPanel.getLayoutParams();
                int newHeight = (int) (startHeight + offsetY);
                params.height = newHeight;
                int maxHeight = fragment.panelHeight;

                // The height is kept between 300 px and panelHeight. The lower bound is checked
                // first, so if panelHeight is below 300 the panel still gets 300.
                if (newHeight < 300) {
                    params.height = 300;
                } else if (newHeight > maxHeight) {
                    params.height = maxHeight;
                }
                fragment.binding.explainPanel.setLayoutParams(params);
                return true;
            }

            case MotionEvent.ACTION_UP -> {
                return true;
            }

            default -> {
                return false;
            }
        }
    }
}
