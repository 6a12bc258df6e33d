/*
 * Lets a drag resize the answer panel. Touch-down records the finger's screen Y and the panel's
 * height. Each move sets the height to that start height plus the upward distance dragged, clamped
 * between a quarter of the fragment's animDuration and animDuration.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ResizeTouchListener implements View.OnTouchListener {
    public final ExamQuestionFragment fragment;
    /**
     * Captured on ACTION_DOWN; moves are measured from these values, so a move without an earlier
     * down uses old or zero values.
     */
    public float startHeight;
    public float startY;

    public ResizeTouchListener(ExamQuestionFragment practiceFragment) {
        this.fragment = practiceFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        ExamQuestionFragment practiceFragment = this.fragment;
        if (action == 0) {
            this.startY = motionEvent.getRawY();
            this.startHeight = practiceFragment.binding.answerPanel.root.getHeight();
        } else if (action != 1) {
            if (action == 2) {
                // Positive when the finger moves up: a start of 500 px and 100 px up gives 600.
                // With animDuration 1200 the range is 300 to 1200, so dragging down 300 gives 200,
                // clamped to 300.
                float rawY = this.startY - motionEvent.getRawY();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) practiceFragment.binding.answerPanel.root.getLayoutParams();
                int height = (int) (this.startHeight + rawY);
                layoutParams.height = height;
                // cardTranslation receives the unclamped height.
                practiceFragment.cardTranslation = height;
                int maxHeight = practiceFragment.animDuration;
                int minHeight = maxHeight / 4;
                if (height < minHeight) {
                    layoutParams.height = minHeight;
                } else if (height > maxHeight) {
                    layoutParams.height = maxHeight;
                }
                practiceFragment.binding.answerPanel.root.setLayoutParams(layoutParams);
                practiceFragment.binding.answerPanel.container.requestLayout();
                return true;
            }
            // Other actions, such as ACTION_CANCEL, are not consumed; down and up return true.
            return false;
        }
        return true;
    }
}
