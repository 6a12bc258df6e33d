package app.signal;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the listener and the callback of a full-screen ad product.
 */
public final class ListenerHolder {
    public final AtomicReference<Object> listener = new AtomicReference<>();
    public final AtomicReference<Object> callback = new AtomicReference<>();
}
