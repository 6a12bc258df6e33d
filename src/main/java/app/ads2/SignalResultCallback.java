package app.ads2;

/**
 * Gets the resolved context for a deliverable slot.
 */
public interface SignalResultCallback {

    void onSignalReady(SignalContext result);

    /** The config-update path (app.dispatch.TaskRunner kind 5) hands the context on here. */
    default void onCollected(SignalContext result) {
        onSignalReady(result);
    }

}
