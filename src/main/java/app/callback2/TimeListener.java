/*
 * Callback receiving a single long value through onTime.
 */
package app.callback2;

public interface TimeListener {
    void onTime(long value);
}
