/*
 * Touch listener that resizes panelLayout.panel, which must sit in a RelativeLayout, as a vertical
 * drag moves; it also records the drag height in panelTranslationY.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ExamRelativeResizeTouchListener implements View.OnTouchListener {

    public final ExamQuestionSplitFragment fragment;
    public float startY;
    public float startHeight;

    public ExamRelativeResizeTouchListener(final ExamQuestionSplitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN -> {
                startY = event.getRawY();
                startHeight = fragment.binding.panelLayout.panel.getHeight();
                // Returning true claims the gesture, so the MOVE and UP events keep arriving.
                return true;
            }

            case MotionEvent.ACTION_MOVE -> {
                // An upward drag gives a positive offset and grows the panel from the height it
                // had at ACTION_DOWN.
                float offsetY = startY - event.getRawY();
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) fragment.binding.panelLayout.panel.getLayoutParams();
                int newHeight = (int) (startHeight + offsetY);
                params.height = newHeight;
                // panelTranslationY keeps the drag height before it is limited, so it can fall
                // outside the range the panel actually gets.
                fragment.panelTranslationY = newHeight;

                int maxHeight = fragment.panelHeight;
                // The lower bound is a quarter of panelHeight: 1000 gives 250, so a drag to 200
                // sets the panel to 250 while panelTranslationY holds 200.
                int minHeight = maxHeight / 4;

                if (newHeight < minHeight) {
                    params.height = minHeight;
                } else if (newHeight > maxHeight) {
                    params.height = maxHeight;
                }
                fragment.binding.panelLayout.panel.setLayoutParams(params);
                // The container is asked for a new layout pass after the panel's params change.
                fragment.binding.panelLayout.panelContainer.requestLayout();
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
