package com.five_corp.ad.internal.view;

import android.webkit.WebView;

/*
 * Stand-in for an internal class of the FiveAd SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the call does nothing. Only the member the tree calls is here.
 */
public class q_2 {

    public static void a(WebView webView) {
    }
}
