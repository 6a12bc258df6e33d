package app.callback2;

/**
 * Hands a loaded value of type T to its listener. Listeners declared raw receive it as Object.
 */
public interface DataListener<T> {
    void onData(T data);
}
