package app.callback2;

/**
 * The payload arrives as Object, so implementations must cast it themselves.
 */
public interface DataListener<T> {
    void onData(Object data);
}
