/*
 * Callback receiving two ints followed by two strings, four arguments.
 */
package app.callback2;

public interface QuadListener {
    void onQuad(int categoryId, int repeatCount, String categoryRepeat, String status);
}
