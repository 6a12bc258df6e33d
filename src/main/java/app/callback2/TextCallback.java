/*
 * Callback with two methods: one receives text, the other takes nothing.
 */
package app.callback2;

public interface TextCallback {
    void onText(String text);

    void onDismiss();
}
