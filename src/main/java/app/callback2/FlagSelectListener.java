/*
 * Callback receiving an int id, a string and a boolean.
 */
package app.callback2;

public interface FlagSelectListener {
    void onSelectWithFlag(int testId, String test, boolean flags);
}
