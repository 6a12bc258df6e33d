package app.bridge2;

/** Holder for one-time SDK initialization state. */
public class InitState {
    /**
     * Starts false and is set true by SdkBootstrap.initialize.
     */
    public boolean initialized;

    /** Creates a fresh, uninitialized state. */
    public InitState() {}
}
