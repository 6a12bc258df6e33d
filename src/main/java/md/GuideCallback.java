package md;

/**
 * Told when a guide (tutorial highlight) step is shown and when it is dismissed.
 */
public interface GuideCallback {
    void onShow();

    void onDismiss();
}
