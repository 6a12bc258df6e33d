/*
 * Holds a root RelativeLayout with a LinearLayout, a TextView and a WebView passed in by the
 * caller. The references are stored unchanged, and getRoot returns the root.
 */
package app.binding2;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WebBinding implements z1.b_2 {

    public final LinearLayout linearLayout;

    public final TextView textView;

    public final WebView webView;



    public final RelativeLayout rootView;

    public WebBinding(

            RelativeLayout root,

            LinearLayout linearLayout,

            TextView textView,

            WebView webView

    ) {

        this.rootView = root;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.webView = webView;

    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
