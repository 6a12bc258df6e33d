/*
 * Callback receiving one int, named start, through onIndexChange.
 */
package app.callback2;

public interface IndexChangeListener {
    void onIndexChange(int start);
}
