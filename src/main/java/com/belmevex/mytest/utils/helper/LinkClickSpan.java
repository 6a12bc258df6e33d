/*
 * Makes a span of text clickable: clicks go to an ActionClickListener, and the span is drawn as
 * blue, underlined text.
 */
package com.belmevex.mytest.utils.helper;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belmevex.mytest.activity.online_test.adapter.ActionClickListener;

class LinkClickSpan extends ClickableSpan {
    public final ActionClickListener adapterListener;

    public LinkClickSpan(ActionClickListener actionClickListener) {
        this.adapterListener = actionClickListener;
    }

    @Override
    public final void onClick(View view) {
        this.adapterListener.onClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The super call applies the default link styling first, so the two lines after it decide
        // the final color and underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.BLUE);
        textPaint.setUnderlineText(true);
    }
}
