/*
 * Single no-argument callback method with no return value.
 */
package app.bridge2;

public interface Callback2 {
    void onFinished();
}
