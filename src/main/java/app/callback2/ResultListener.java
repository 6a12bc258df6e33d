/*
 * Callback receiving an int code paired with a string value.
 */
package app.callback2;

public interface ResultListener {
    void onResult(int code, String value);
}
