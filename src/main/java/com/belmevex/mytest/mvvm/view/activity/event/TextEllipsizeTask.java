/*
 * Applies the line cap measured by EllipsizeLayoutListener to the advice text view and cuts off
 * the end with an ellipsis.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextEllipsizeTask implements Runnable {
    public final EllipsizeLayoutListener layoutListener;
    public final int maxLines;

    public TextEllipsizeTask(EllipsizeLayoutListener layoutListener, int maxLines) {
        this.layoutListener = layoutListener;
        this.maxLines = maxLines;
    }

    @Override
    public final void run() {
        ResultAdviseActivity activity = layoutListener.activity;
        // The task runs later from the view's message queue, so it skips the change if the
        // activity has started finishing in the meantime.
        if (!activity.isFinishing()) {
            TextView textView = activity.binding.tvAdvise;
            textView.setMaxLines(maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Requesting layout and invalidating makes the new limit take effect on the next
            // measure and draw.
            textView.requestLayout();
            textView.invalidate();
        }
    }
}
