/*
 * Runnable that passes its WebView to one static method chosen by kind. Kind 0 calls a2_2.a and
 * any other kind calls q_2.a.
 */
package app.tasks;

import android.webkit.WebView;

import com.five_corp.ad.internal.view.q_2;
import com.inmobi.media.a2_2;

public final class WebViewTask implements Runnable {
  public final int kind;
  public final WebView webView;

  public WebViewTask(WebView webView, int kind) {
    this.kind = kind;
    this.webView = webView;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> a2_2.a(webView);
      default -> q_2.a(webView);
    }
  }
}
