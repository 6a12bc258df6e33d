/*
 * Lets the user drag a bar to resize a panel in PracticeQuestionFragment, keeping its height
 * between a quarter of scrollDelay and scrollDelay itself.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.callback2.EnabledListener;

class ResizeDragTouchListener implements View.OnTouchListener {
    /**
     * The raw screen Y captured on ACTION_DOWN; every move is measured from it rather than from
     * the previous move.
     */
    public float startY;
    public float startHeight;
    public final PracticeQuestionFragment f;

    public ResizeDragTouchListener(PracticeQuestionFragment f) {
        this.f = f;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = e.getRawY();
                startHeight = f.binding.resizeBar.panel.getHeight();
                // Sends onEnabled(false) to questionListener as soon as a drag starts.
                EnabledListener cb = f.questionListener;
                if (cb != null) {
                    cb.onEnabled(false);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging upward makes dy positive and grows the panel: a start height of 600
                // with the finger moving from 1000 to 900 gives 700.
                float dy = startY - e.getRawY();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) f.binding.resizeBar.panel.getLayoutParams();
                lp.height = (int) (startHeight + dy);
                // audioCardMargin keeps the height from before the clamp below.
                f.audioCardMargin = lp.height;
                int maxH = f.scrollDelay;
                // With a scrollDelay of 1200, the height stays within 300 to 1200.
                int minH = maxH / 4;
                if (lp.height < minH) {
                    lp.height = minH;
                } else if (lp.height > maxH) {
                    lp.height = maxH;
                }
                f.binding.resizeBar.panel.setLayoutParams(lp);
                f.binding.resizeBar.container.requestLayout();
                return true;
            // ACTION_UP is consumed; any other action, such as ACTION_CANCEL, returns false.
            case MotionEvent.ACTION_UP:
                return true;
            default:
                return false;
        }
    }
}
