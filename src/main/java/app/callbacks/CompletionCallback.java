package app.callbacks;

/**
 * Told once when a load step has finished.
 */
public interface CompletionCallback {
    void onComplete();
}
