/*
 * Single no-argument callback, which WebViewJsBridge runs on a page double-click.
 */
package app.callback2;

public interface Command {
    void execute();
}
