package callback;

/** Run when a bottom sheet or highlighted step is closed. */
public interface DismissCallback {
    void execute();
}
