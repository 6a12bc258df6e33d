/*
 * Callback receiving a position int together with a total int.
 */
package app.callback2;

public interface PositionListener {
    void onPosition(int position, int total);
}
