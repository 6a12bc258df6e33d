/*
 * Callback receiving two ints followed by one string click state.
 */
package app.callback2;

public interface UpdateListener {
    void onUpdate(int position, int repeatCount, String clickState);
}
