/*
 * Clickable span that hands the URL of a wrapped URLSpan to a SelectListener instead of opening
 * it.
 */
package com.belmevex.mytest.utils.helper;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.callback2.SelectListener;

class UrlClickSpan extends ClickableSpan {
    public final SelectListener link;
    public final URLSpan urlSpan;

    public UrlClickSpan(SelectListener selectListener, URLSpan uRLSpan) {
        this.link = selectListener;
        this.urlSpan = uRLSpan;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        SelectListener selectListener = this.link;
        // With no listener, a click does nothing; the URL is read again on each click.
        if (selectListener != null) {
            selectListener.onSelect(this.urlSpan.getURL());
        }
    }
}
