package listeners;

/**
 * Told whether the app bar is to be hidden (true) or shown.
 */
public interface SwipeListener {
    void onSwipe(boolean hide);
}
