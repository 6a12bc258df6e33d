/*
 * Resizes the resize panel's container by vertical drag, keeping the height between a quarter of
 * panelHeight and panelHeight. A drag that starts here turns the word listener off. Each move also
 * records the unclamped height in the fragment's currentMargin.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ResizeTouchListener implements View.OnTouchListener {
    public final PracticeQuestionFragment2 fragment;
    public float startY;
    public float startHeight;

    public ResizeTouchListener(PracticeQuestionFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                startHeight = (fragment.binding.resizePanel.container.getHeight());
                if (fragment.wordListener != null) {
                    // Disables the word listener for the duration of the drag.
                    fragment.wordListener.onEnabled(false);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dY = startY - event.getRawY();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.binding.resizePanel.container.getLayoutParams();
                layoutParams.height = (int) (startHeight + dY);
                // currentMargin keeps the height before clamping. A drag to 2100 with panelHeight
                // 1800 stores 2100, while the container gets 1800.
                fragment.currentMargin = layoutParams.height;
                // With panelHeight 1800 the container stays between 450 and 1800. The division is
                // integer, so 1801 gives a minimum of 450.
                if (layoutParams.height < fragment.panelHeight / 4)
                    layoutParams.height = fragment.panelHeight / 4;
                else if (layoutParams.height > fragment.panelHeight)
                    layoutParams.height = fragment.panelHeight;
                fragment.binding.resizePanel.container.setLayoutParams(layoutParams);
                // The content is asked to lay itself out again after its container changes size.
                fragment.binding.resizePanel.content.requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
                return true;
        }
        return false;
    }
}
