/*
 * Forwards two JavaScript calls from a WebView page to the two callbacks given at construction. A
 * page change passes both of its numbers through unchanged, while a load signal drops its
 * argument. Neither callback is null-checked, so both must be supplied before page script calls
 * in.
 */
package app.callback2;

import android.webkit.JavascriptInterface;

public class PageBridge {
    public final LoadCallback loadListener;
    public final PageChangeCallback pageChangeListener;

    public PageBridge(LoadCallback loadListener, PageChangeCallback pageChangeListener) {
        this.loadListener = loadListener;
        this.pageChangeListener = pageChangeListener;
    }

    @JavascriptInterface
    public void onPageChange(int page, int content) {
        pageChangeListener.onPageChanged(page, content);
    }

    @JavascriptInterface
    public void onLoad(int v) {
        // The int argument v is ignored, and onLoaded receives no value.
        loadListener.onLoaded();
    }

    public interface PageChangeCallback {
        void onPageChanged(int page, int content);
    }

    public interface LoadCallback {
        void onLoaded();
    }

}
