package listener;

/**
 * Told whether the explanation sheet is to be shown (true) or hidden.
 */
public interface PaymentResultCallback {
    void onSwipe(boolean visible);
}
