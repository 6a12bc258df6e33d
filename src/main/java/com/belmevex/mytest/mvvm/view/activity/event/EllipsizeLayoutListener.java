/*
 * Waits for the first layout of the advice text view and checks whether its laid-out text is
 * taller than the space inside its padding. If it is, it posts a TextEllipsizeTask that caps the
 * view at the number of whole lines that fit.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class EllipsizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ResultAdviseActivity activity;

    public EllipsizeLayoutListener(ResultAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ResultAdviseActivity activity = this.activity;
        // Removing itself first makes the check run once, so later layout passes do not measure
        // again, including the pass the posted task triggers.
        activity.binding.tvAdvise.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        TextView textView = activity.binding.tvAdvise;
        Layout layout = textView.getLayout();
        int heightWithoutPadding = textView.getHeight() - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom();
        int contentHeight = layout.getHeight();
        boolean ellipsized = contentHeight > heightWithoutPadding;
        textView = activity.binding.tvAdvise;
        int heightWithoutPadding2 = textView.getHeight() - textView.getCompoundPaddingTop() - textView.getCompoundPaddingBottom();
        int lineHeight = textView.getLineHeight();
        // Integer division keeps only whole lines: 100 px of room at 24 px per line gives 4.
        int availableHeightLineCount = heightWithoutPadding2 / lineHeight;
        if (ellipsized && availableHeightLineCount > 0) {
            textView.post(new TextEllipsizeTask(this, availableHeightLineCount));
        }
    }
}
