/*
 * Four playback states, with NONE first in ordinal order.
 */
package app.bridge2;

public enum PlayerState {
    NONE, IDLE, PLAYING, PAUSED;
}
