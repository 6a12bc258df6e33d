/*
 * Callback receiving one boolean flag through onEnabled and returning nothing.
 */
package app.callback2;

public interface EnabledListener {
    void onEnabled(boolean isEnabled);
}
