/*
 * Returning true marks every page console message as handled, so WebView does not log it.
 */
package com.belmevex.mytest.view.rich_text;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class SilentChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
