/*
 * Base view that shows an HTML string in a web view. Construction builds a RelativeLayout
 * container and obtains the web view from the supplied factory. The impression listener and event
 * tracker go to the WebViewClient, and the container goes to the WebChromeClient. The HTML is
 * loaded as soon as the view is built.
 */
package app.bridge2

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

abstract class HtmlWebView(context: Context, html: String, impressionListener: ImpressionListener, baseUrl: String?, eventTracker: EventTracker, webViewFactory: (Context) -> Any, chromeClientFactory: ViewHolderFactory = ItemViewHolder.DEFAULT, clientFactory: WebViewClientFactory = DefaultWebViewClientFactory.DEFAULT) : BaseView(context) {

    init {
        // Focus is requested while touch-mode focus is allowed, then focusability is turned off.
        this.setFocusableInTouchMode(true)
        this.requestFocus()
        this.setFocusable(false)
        this.webViewContainer = RelativeLayout(context)
        // The factory result must be an AdWebView, or construction fails with ClassCastException.
        this.webView = (webViewFactory.invoke(context) as AdWebView)
        com.chartboost.sdk.impl.L_2.b.a(context)
        try {
            WebView.setWebContentsDebuggingEnabled(false)
        } catch (e: RuntimeException) {
            // failure to change the debugging flag is ignored
        }
        // -1 is MATCH_PARENT, so the web view and container both fill their parent.
        val layoutParams = RelativeLayout.LayoutParams(-1, -1)
        this.webView?.let {
            it.getSettings().setSupportZoom(false)
            it.setLayoutParams(layoutParams)
            // A color of 0 is fully transparent.
            it.setBackgroundColor(0)
            it.setWebViewClient(clientFactory.invoke(impressionListener, eventTracker) as WebViewClient)
            // If the container were null, the page would still load but the web view would not be
            // attached.
            webViewContainer?.let { container ->
                container.setLayoutParams(layoutParams)
                it.setWebChromeClient(chromeClientFactory.invoke(container) as WebChromeClient)
                container.addView(it)
            }
            it.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
        }
    }
}
