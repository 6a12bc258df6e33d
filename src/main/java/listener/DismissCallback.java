package listener;

/**
 * Run when a question history sheet or page is closed or submitted.
 */
public interface DismissCallback {
    void execute();
}
