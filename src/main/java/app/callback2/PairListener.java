/*
 * Callback receiving two strings, first and second, in that order.
 */
package app.callback2;

public interface PairListener {
    void onPair(String first, String second);
}
