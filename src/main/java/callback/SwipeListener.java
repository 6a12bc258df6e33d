package callback;

/**
 * Told whether the question's bottom sheet is now open.
 */
public interface SwipeListener {
    void onStateChanged(boolean isOpen);
}
