package listeners;

/**
 * Told which button of an online-test dialog was chosen (1 = sign in).
 */
public interface OnlineTestDialogListener {
    void onIndex(int index);
}
