package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class a2_2 {

    public static void a(a2_2 target, V1_2 value, Handler handler, b2 eventHelper, WebView webView) {
    }

    public static void a(WebView webView) {
    }
}
