/*
 * Bridge object whose @JavascriptInterface methods can be called from page JavaScript once it is
 * added to a WebView. Android runs such calls on a WebView background thread, not the UI thread.
 * Each method passes its five strings unchanged to one TextSelectCallback.
 */
package com.belmevex.mytest.listener;

import android.webkit.JavascriptInterface;

public class JavaScriptInterface {
    private final TextSelectCallback onTextSelectChangeCallback;
    /**
     * Set only by the two-argument constructor; onClickText is the only method that uses it.
     */
    private TextSelectCallback stringCallback;

    public JavaScriptInterface(TextSelectCallback onTextSelectChangeCallback) {
        this.onTextSelectChangeCallback = onTextSelectChangeCallback;
    }

    public JavaScriptInterface(TextSelectCallback stringCallback, TextSelectCallback onTextSelectChangeCallback){
        this.stringCallback = stringCallback;
        this.onTextSelectChangeCallback = onTextSelectChangeCallback;
    }

    @JavascriptInterface
    public void onClickText(String mBuffer, String color, String id, String line_id, String text) {
        stringCallback.onSelect(mBuffer, color, id, line_id, text);
    }

    @JavascriptInterface
    public void onTextChange(String mBuffer, String color, String id, String line_id, String text) {
        onTextSelectChangeCallback.onSelect(mBuffer, color, id, line_id, text);
    }
}
