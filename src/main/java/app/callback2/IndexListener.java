/*
 * Callback receiving a single int index through onIndex and returning nothing.
 */
package app.callback2;

public interface IndexListener {
    void onIndex(int index);
}
