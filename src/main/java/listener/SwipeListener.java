package listener;

/**
 * Told whether the test's bottom sheet is to be shown.
 */
public interface SwipeListener {
    void onToggle(boolean isShowBottomSheet);
}
