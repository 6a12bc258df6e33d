package listener;

/**
 * Told how many steps are left before a delayed hide; 0 means now.
 */
public interface DelayListener {
    void onDelay(int delay);
}
