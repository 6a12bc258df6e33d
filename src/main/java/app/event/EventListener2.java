/*
 * Callback contract with a plain event notification and a variant that carries a message string.
 */
package app.event;

public interface EventListener2 {
    void onEvent();
    void onEventMessage(String message);
}
