/*
 * Callback receiving two ints followed by a long duration.
 */
package app.callback2;

public interface TimedListener {
    void onTimed(int countDownTime, int progressTime, long duration);
}
