package app.signal;

/**
 * Marks an object that is told about a loaded ad signal.
 */
public interface SignalListener {
}
