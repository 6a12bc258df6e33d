package app.callback2;

/**
 * Delivers a position with the item of type T found there.
 */
public interface ItemListener<T> {
    void onItem(int position, T data);
}
