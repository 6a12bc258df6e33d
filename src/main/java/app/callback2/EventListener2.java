/*
 * Callback receiving an int position together with a lyric string.
 */
package app.callback2;

public interface EventListener2 {
    void onEvent(int position, String lyric);
}
