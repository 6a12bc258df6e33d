// Stand-in for Unity Ads (com.unity3d.ads, served by no registry here), with only the members
// ProductUiTask uses. No ads are served.
package com.unity3d.services.core.webview;

import android.content.Context;
import android.webkit.ValueCallback;

/** The SDK's web view; a evaluates a script in it. */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public static void a(WebView webView, String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
