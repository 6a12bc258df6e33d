/*
 * Receives an evaluateJavascript result, casts it to String and hands it to
 * RichInput.deliverLoadResult, which passes it on to the wrapped listener unless that listener is
 * null.
 */
package com.belmevex.mytest.view.rich_text;

import android.webkit.ValueCallback;

import app.callback2.SelectListener;

public final class LoadResultCallback implements ValueCallback {
    public final SelectListener callback;

    public LoadResultCallback(SelectListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceiveValue(Object result) {
        String request = (String) result;
        RichInput.deliverLoadResult(request, this.callback);
    }
}
