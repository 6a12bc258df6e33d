/*
 * Callback receiving three int identifiers followed by a boolean flag.
 */
package app.callback2;

public interface FlagListener {
    void onFlag(int categoryId, int testId, int categoryRepeat, boolean flag);
}
