/*
 * Callback receiving two ints followed by one string status.
 */
package app.callback2;

public interface TripleListener {
    void onTriple(int categoryId, int repeatCount, String status);
}
