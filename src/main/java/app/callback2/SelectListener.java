/*
 * Single-string callback that WebViewJsBridge uses for answer, image and audio events.
 */
package app.callback2;

public interface SelectListener {
    void onSelect(String value);
}
