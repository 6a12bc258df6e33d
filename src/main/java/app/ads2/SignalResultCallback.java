package app.ads2;

/**
 * Gets the resolved context for a deliverable slot.
 */
public interface SignalResultCallback {

    void onSignalReady(SignalContext result);

}
