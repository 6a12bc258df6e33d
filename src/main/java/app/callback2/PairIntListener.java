/*
 * Callback receiving two int values, first and second, in order.
 */
package app.callback2;

public interface PairIntListener {
    void onPairInt(int first, int second);
}
