/*
 * Five-string callback that WebViewJsBridge invokes for both text clicks and text changes.
 */
package app.callback2;

public interface TextClickListener {
    void onTextClick(String id, String type, String startOffset, String endOffset, String text);
}
