// Stand-in for the Vungle SDK (com.vungle:vungle-ads, served by no registry here), under the names the
// app uses (R8 names where it uses them), with only the members ProductUiTask uses. No ad is ever
// loaded or shown here, so none of these objects is made.
package com.vungle.ads.internal.ui;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The web client of an ad's web view; d and c are its script and render-gone handlers, never run here. */
public final class VungleWebClient extends WebViewClient {
    private VungleWebClient() {
    }

    public static void d(VungleWebClient client, WebView webView, String script) {
    }

    public static void c(VungleWebClient client, Handler handler, WebView webView) {
    }
}
