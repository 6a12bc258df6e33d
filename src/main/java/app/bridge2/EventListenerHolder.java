/*
 * Nests an empty Listener interface inside a final holder class.
 */
package app.bridge2;

public final class EventListenerHolder {
    public interface Listener {
    }
}
