package app.callback2;

/**
 * Delivers a position with an Object payload that implementations must cast.
 */
public interface ItemListener<T> {
    void onItem(int position, Object data);
}
