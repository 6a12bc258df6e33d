/*
 * Callback receiving an int position and a boolean status.
 */
package app.callback2;

public interface ToggleListener {
    void onToggle(int position, boolean status);
}
